/*
 * Drives the Help screen reached from Home's menu, starting from a fresh process each time. One
 * test checks the four buttons' title and detail texts. It also checks that each link button
 * starts a view intent for its address and logs a help hit labelled with its title, and that the
 * back arrow finishes the screen. The other test walks the tutorial's three pages with its next
 * button and finishes it from the last page. It then checks that a back key finishes a second
 * tutorial.
 */
package com.dradetra.app.android.soundeffects.help

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.hits
import com.dradetra.app.android.soundeffects.idle
import com.dradetra.app.android.soundeffects.info.TutorialActivity
import com.dradetra.app.android.soundeffects.newProcess
import com.dradetra.app.android.soundeffects.openFromHomeMenu
import com.dradetra.app.android.soundeffects.clickBackArrow
import com.dradetra.app.android.soundeffects.startedBy
import com.solravel.library.android.informationandhelp.components.PreferenceButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpTest {

    private lateinit var help: HelpActivity

    @Before
    fun setUp() {
        newProcess()
        // Goes through BootActivity and Home, picks the help menu item and builds the activity
        // Home started. startedBy fails if Home started anything else.
        help = openFromHomeMenu(R.id.help, HelpActivity::class.java)
    }


    private fun button(id: Int) = help.findViewById<PreferenceButton>(id)

    /**
     * Title then detail text of a PreferenceButton, the pair the first test compares for each
     * button.
     */
    private fun PreferenceButton.texts() = listOf(R.id.titleTextView, R.id.detailTextView).map { findViewById<TextView>(it).text.toString() }

    @Test
    fun theButtonsOpenTheirAddressesAndSendTheirEvents() {
        assertEquals(listOf(listOf("Tutorial", "Learn how to use the app"), listOf("FAQ", "Frequently asked questions"),
                listOf("Community", "Talk with other users"), listOf("Ask a question", "We answer as soon as we can")),
                listOf(R.id.tutorialButton, R.id.faqButton, R.id.communityButton, R.id.askAQuestionButton).map { button(it).texts() })

        // For each link button, its expected address and the label its hit must carry, which
        // equals the button's title. mapOf keeps this insertion order.
        mapOf(R.id.faqButton to ("https://www.example.com/soundeffects/faq" to "FAQ"),
                R.id.communityButton to ("https://www.example.com/soundeffects/community" to "Community"),
                R.id.askAQuestionButton to ("https://www.example.com/soundeffects/ask" to "Ask a question")).forEach { (id, expected) ->
            button(id).performClick()
            // nextStartedActivity takes the intent off the recorded queue, so each pass reads the
            // one its own click started.
            val intent = shadowOf(help).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(expected.first), intent.data)
            // Only the newest hit is compared, so each click must log a hit of its own after the
            // previous one.
            assertEquals("hit {type=event, category=help, action=launch, label=${expected.second}}", hits().last())
        }

        // The back arrow closes Help
        clickBackArrow(help)
        assertTrue(help.isFinishing)
    }

    @Test
    fun theTutorialWalksItsPagesAndClosesOnExit() {
        button(R.id.tutorialButton).performClick()
        // The hit is checked before the tutorial is built, so the click itself logs it.
        assertEquals("hit {type=event, category=help, action=launch, label=Tutorial}", hits().last())
        val tutorial = startedBy(help, TutorialActivity::class.java)
        val pager = tutorial.findViewById<ViewPager>(R.id.pager)
        val next = tutorial.findViewById<Button>(R.id.next)
        // Three pages: the walk below moves from page 0 to page 1, then to page 2, the last.
        assertEquals(3, pager.adapter!!.count)
        // Instantiating page 0 directly gives its fragment, whose view carries the page title.
        assertEquals("Keyboard", (pager.adapter!!.instantiateItem(pager, 0) as androidx.fragment.app.Fragment).view!!.findViewById<TextView>(R.id.title).text)

        // The pager settles on the page in the frames drawn after the scroll's time
        fun walk() = next.performClick().also { idle(Duration.ofSeconds(1)); repeat(2) { pager.computeScroll() }; idle(Duration.ofSeconds(1)) }

        walk()
        // Before the last page the button reads Next.
        assertEquals(1 to "Next", pager.currentItem to next.text.toString())
        walk()
        // On the last page it reads Exit, and the tutorial keeps running until the button is
        // pressed.
        assertEquals(2 to "Exit", pager.currentItem to next.text.toString())
        assertFalse(tutorial.isFinishing)
        next.performClick()
        assertTrue(tutorial.isFinishing)

        // Back closes it too
        button(R.id.tutorialButton).performClick()
        val again = startedBy(help, TutorialActivity::class.java)
        // A back key-up alone finishes this second tutorial.
        again.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(again.isFinishing)
    }
}
