/*
 * Drives the information screen opened from Home's about menu item. The first test checks the
 * version, device and Android version lines. It then clicks each choice and checks the intent it
 * starts and, through the newest hit, the event it logs. The legal notices open a sheet whose
 * entries each start a policy page and close the sheet. The second test checks that contact starts
 * nothing without an app for html sends, and starts an explicit mail intent once one is
 * registered.
 */
package com.dradetra.app.android.soundeffects.information

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.hits
import com.dradetra.app.android.soundeffects.newProcess
import com.dradetra.app.android.soundeffects.openFromHomeMenu
import com.dradetra.app.android.soundeffects.clickBackArrow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InformationTest {

    private lateinit var information: InformationActivity

    @Before
    fun setUp() {
        newProcess()
        // Built from the intent Home started when its about item was clicked.
        information = openFromHomeMenu(R.id.about, InformationActivity::class.java)
    }

    /**
     * Clicks a view and returns the intent that click started, or null when it started none. Each
     * call takes the intent off the queue, so a later call never sees an earlier click's intent.
     */
    private fun click(id: Int): Intent? {
        information.findViewById<View>(id).performClick()
        return shadowOf(information).nextStartedActivity
    }

    /**
     * Checks only the newest hit, expecting category information and action launch.
     */
    private fun hit(label: String) = assertEquals("hit {type=event, category=information, action=launch, label=$label}", hits().last())

    @Test
    fun everyChoiceOpensItsAddressAndSendsItsEvent() {
        // The device and Android version lines come from Build.MODEL and Build.VERSION.RELEASE,
        // whatever values the test runtime reports.
        assertEquals(listOf("Version : 2.0 (20)", "Device : ${Build.MODEL}", "Android Version : ${Build.VERSION.RELEASE}"),
                listOf(R.id.versionTextView, R.id.deviceVersionTextView, R.id.androidVersionTextView).map { information.findViewById<TextView>(it).text.toString() })

        // Share starts a chooser that wraps a text intent carrying the message and the app's link.
        val share = click(R.id.share)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Play funny sounds with Sound Effects! https://www.example.com/soundeffects/get",
                share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        hit("Share")

        // A network's web page, or its app when that app is installed
        assertEquals(Uri.parse("https://twitter.com/soundeffects"), click(R.id.twitter)!!.data)
        // The social choice logs a hit of type social that names the network, not a launch event.
        assertEquals("hit {type=social, category=information, network=twitter}", hits().last())
        // Registering the network's package with the shadow package manager is enough to switch
        // the next click to the app's own scheme.
        shadowOf(information.packageManager).installPackage(PackageInfo().apply { packageName = "com.twitter.android" })
        click(R.id.twitter)!!.let {
            assertEquals(Uri.parse("twitter://user?screen_name=soundeffects"), it.data)
            // The intent is pinned to that package, so only the network's app can receive it.
            assertEquals("com.twitter.android", it.`package`)
        }

        assertEquals(Uri.parse("https://www.example.com/soundeffects"), click(R.id.aboutApp)!!.data)
        hit("About App")
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.dradetra.app.android.soundeffects"), click(R.id.store)!!.data)
        hit("Rate App")

        // Legal notices: each entry of the sheet opens its policy and closes the sheet
        mapOf(R.id.information to "information", R.id.terms to "terms", R.id.copyright to "copyright", R.id.privacy to "privacy",
                R.id.cookies to "cookie", R.id.legalFaq to "legal-faq", R.id.disclaimer to "disclaimer").forEach { (id, policy) ->
            assertNull(click(R.id.legalNotices))
            // Opening the sheet starts no activity, so click returned null; the sheet is the
            // latest dialog shown.
            val sheet = ShadowDialog.getLatestDialog()
            assertTrue(sheet.isShowing)
            sheet.findViewById<View>(id).performClick()
            // Each entry's address ends with the policy name from the map, which differs from the
            // id for cookies and the legal FAQ.
            assertEquals(Uri.parse("https://www.example.com/soundeffects/legal/$policy"), shadowOf(information).nextStartedActivity.data)
            // The entry's click also dismisses the sheet, so the next pass opens a new one.
            assertFalse(sheet.isShowing)
        }
        // mapOf keeps insertion order, so the last entry clicked, and with it the newest hit, is
        // the disclaimer.
        hit("Disclaimer")

        // The back arrow closes the screen
        clickBackArrow(information)
        assertTrue(information.isFinishing)
    }

    @Test
    fun contactSendsTheMailThroughAGmailLikeApp() {
        // With no activity resolving the mail intent, contact starts nothing but still logs its
        // hit.
        assertNull(click(R.id.contact))
        hit("Contact")

        val gmail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.google.android.gm"; name = "com.google.android.gm.ComposeActivityGmail" } }
        // Registers one activity for ACTION_SEND of type text/html. The next contact click targets
        // it by component.
        shadowOf(information.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/html"), gmail)
        val mail = click(R.id.contact)!!
        assertEquals(ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail"), mail.component)
        assertArrayEquals(arrayOf("contact@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // Only the start of the subject is fixed. The full subject serves as the failure message.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!, mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Sound Effects [google_play] [android]"))
    }
}
