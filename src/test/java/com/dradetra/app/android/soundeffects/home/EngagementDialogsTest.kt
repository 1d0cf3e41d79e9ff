/*
 * Checks the engagement dialogs Home opens as the user keeps choosing categories. The action count
 * lives in the numberAction preference, and the search loop relies on each new spinner selection
 * raising it. At 10, 20 and 30 actions the social, share and rate dialogs come in turn, and each
 * one's button starts its own intent. Once all three actions are done, no dialog comes back before
 * 70. A second test shows the like and suggestion dialogs directly and reads their descriptions.
 */
package com.dradetra.app.android.soundeffects.home

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.SoundEffectsApplication
import com.dradetra.app.android.soundeffects.idle
import com.dradetra.app.android.soundeffects.newProcess
import com.dradetra.app.android.soundeffects.startHome
import com.solravel.library.android.informationandhelp.dialogs.LikeAppDialogFragment
import com.solravel.library.android.informationandhelp.dialogs.SendSuggestionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EngagementDialogsTest {

    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        newProcess()
        home = startHome()
    }


    /**
     * The action count Home keeps in the default shared preferences. It reads 0 before any action.
     */
    private fun actions() = PreferenceManager.getDefaultSharedPreferences(SoundEffectsApplication.context).getInt("numberAction", 0)

    /**
     * The first dialog fragment in Home's fragment manager, or null when none is shown.
     */
    private fun dialogFragment() = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()

    /** Chooses other categories until Home opens a dialog, [limit] actions at most: the dialog's tag and the number of actions then. */
    private fun chooseCategoriesUntilADialog(limit: Int): Pair<String, Int>? {
        val spinner = home.findViewById<Spinner>(R.id.spinner)
        while (dialogFragment() == null && actions() < limit) {
            // Moves to the next category and wraps from the last back to position 0, so each step
            // is a real change of selection.
            spinner.setSelection((spinner.selectedItemPosition + 1) % spinner.adapter.count)
            // Lets the selection callback, and any dialog it shows, run on the main looper before
            // the loop checks again.
            idle()
        }
        // The dialog fragment's tag together with the count reached, or null when the limit came
        // first.
        return dialogFragment()?.let { it.tag!! to actions() }
    }

    private fun dialog() = dialogFragment()!!.dialog as AlertDialog

    private fun description(dialog: android.app.Dialog) = dialog.findViewById<TextView>(R.id.descriptionTextView)!!.text.toString()

    @Test
    fun enoughCategoryChoicesOpenEachDialogUntilItsActionIsDone() {
        // From a fresh start, the tenth action brings the social network dialog.
        assertEquals("socialNetworkDialog" to 10, chooseCategoriesUntilADialog(100))
        // One of its network buttons starts a view intent for that network's page.
        dialog().findViewById<View>(R.id.youtube)!!.performClick()
        shadowOf(home).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("https://www.youtube.com/user/soundeffects"), it.data)
        }
        // Dismissing and idling removes the fragment, so the next search starts with no dialog
        // shown.
        dialogFragment()!!.dismiss()
        idle()

        // Ten more choices reach 20 and bring the share dialog.
        assertEquals("shareAppDialog" to 20, chooseCategoriesUntilADialog(100))
        assertEquals("Share Sound Effects with your friends!", description(dialog()))
        // Its positive button starts a chooser that wraps a text intent with the share message and
        // link.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        shadowOf(home).nextStartedActivity.let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertEquals("Play funny sounds with Sound Effects! https://www.example.com/soundeffects/get",
                    it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }

        // At 30 comes the rate dialog, whose positive button opens the app's store page.
        assertEquals("rateAppDialog" to 30, chooseCategoriesUntilADialog(100))
        assertEquals("Enjoying Sound Effects? Please rate it on the store.", description(dialog()))
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.dradetra.app.android.soundeffects"), shadowOf(home).nextStartedActivity.data)

        // Each action is done: no dialog comes back
        assertNull(chooseCategoriesUntilADialog(70))
    }

    @Test
    fun theLikeAndSuggestionDialogsShowTheAppName() {
        // Both dialogs are shown straight from their library factories, without going through the
        // action count.
        LikeAppDialogFragment.newInstance().show(home.supportFragmentManager, "like")
        idle()
        assertEquals("Do you like Sound Effects?", description(dialogFragment()!!.dialog!!))
        dialogFragment()!!.dismiss()
        idle()
        SendSuggestionDialogFragment.newInstance().show(home.supportFragmentManager, "suggestion")
        idle()
        assertEquals("Any idea to make Sound Effects better? Send us a suggestion.", description(dialogFragment()!!.dialog!!))
    }
}
