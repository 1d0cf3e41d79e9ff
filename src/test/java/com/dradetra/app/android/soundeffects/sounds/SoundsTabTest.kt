/*
 * Exercises the Sounds tab of Home: the category spinner, the sound list with a tick for each
 * sound that sits on the keyboard, and the dialog that puts a sound on a key or takes it off. Each
 * test starts on a fresh process with media plays recorded, opens Home and moves its pager to the
 * first page. The dialog's nine boxes stand for keys 0 to 8, which are stored as attr_button_0 to
 * attr_button_8 in the default preferences. The tests check those values and the key labels after
 * OK or cancel.
 */
package com.dradetra.app.android.soundeffects.sounds

import android.app.AlertDialog
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.SoundEffectsApplication
import com.dradetra.app.android.soundeffects.asset
import com.dradetra.app.android.soundeffects.home.HomeActivity
import com.dradetra.app.android.soundeffects.hits
import com.dradetra.app.android.soundeffects.idle
import com.dradetra.app.android.soundeffects.newProcess
import com.dradetra.app.android.soundeffects.recordPlays
import com.dradetra.app.android.soundeffects.sounds.modals.SoundDialogFragment
import com.dradetra.app.android.soundeffects.startHome
import com.dradetra.app.android.soundeffects.utils.SquareGridLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SoundsTabTest {

    private lateinit var home: HomeActivity
    private lateinit var played: List<DataSource>

    @Before
    fun setUp() {
        newProcess()
        // Plays are recorded before Home starts, so any sound it plays lands in played.
        played = recordPlays()
        home = startHome()
        // Page 0 holds the Sounds tab; idle lets the pager and the list settle.
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        idle()
    }


    private fun choose(category: Int) {
        home.findViewById<Spinner>(R.id.spinner).setSelection(category)
        idle()
    }

    /** The rows of the list: the name and whether the box is ticked. */
    private fun rows(): List<Pair<String, Boolean>> = home.findViewById<RecyclerView>(R.id.recyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map {
            // Reads only the rows the RecyclerView has laid out as children, in child order.
            it.findViewById<TextView>(R.id.textView).text.toString() to it.findViewById<CheckBox>(R.id.checkBox).isChecked
        }
    }

    /**
     * The first laid-out row whose text equals name. first throws if no row matches.
     */
    private fun row(name: String) = home.findViewById<RecyclerView>(R.id.recyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.textView).text == name }
    }

    private fun keyLabels() = home.findViewById<SquareGridLayout>(R.id.layout).let { grid ->
        (0 until grid.childCount).map { (grid.getChildAt(it) as Button).text.toString() }
    }

    /**
     * Stored value for key 0 to 8; -1 when the key is unset or cleared.
     */
    private fun keyPreference(key: Int) = PreferenceManager.getDefaultSharedPreferences(SoundEffectsApplication.context).getInt("attr_button_$key", -1)

    /** Opens the keyboard dialog from the row's right part. */
    private fun openDialog(name: String): AlertDialog {
        // The row's right part opens the dialog, while a tap on the rest of the row plays the
        // sound.
        row(name).findViewById<android.view.View>(R.id.right_item).performClick()
        idle()
        return (home.supportFragmentManager.findFragmentByTag("dialog") as SoundDialogFragment).dialog as AlertDialog
    }

    /**
     * Boxes in key order: box i stands for attr_button_i in the preferences and for grid key i.
     */
    private fun AlertDialog.boxes() = listOf(R.id.attr_button_1, R.id.attr_button_2, R.id.attr_button_3, R.id.attr_button_4,
            R.id.attr_button_5, R.id.attr_button_6, R.id.attr_button_7, R.id.attr_button_8, R.id.attr_button_9).map { findViewById<CheckBox>(it) }

    private fun AlertDialog.press(button: Int) {
        getButton(button).performClick()
        idle()
    }

    @Test
    fun eachCategoryListsItsSoundsWithTheKeyboardTicksAndARowPlays() {
        val spinner = home.findViewById<Spinner>(R.id.spinner)
        assertEquals(listOf("Animals", "Cartoon", "Everyday life", "Music"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        // The first category shows by default. Ticks mark the sounds that sit on a key, as Dog,
        // Cat and Rooster do on the default keyboard.
        assertEquals(listOf("Dog" to true, "Cat" to true, "Cow" to false, "Rooster" to true), rows())
        // Positions are zero based: 3 is the fourth category.
        choose(3)
        assertEquals(listOf("Drum roll" to true, "Sad trombone" to false), rows())
        choose(2)
        assertEquals(listOf("Door bell" to true, "Phone ring" to false, "Applause" to true), rows())

        // A tap on the row plays its sound and logs a Row hit, not a Keyboard one.
        row("Phone ring").performClick()
        assertEquals(listOf(asset("sounds/phone_ring.wav")), played)
        assertEquals("hit {type=event, category=Row, action=Play, label=Phone ring}", hits().last())
    }

    /**
     * The zh-rTW qualifier runs this test with Traditional Chinese resources, so the same spinner
     * shows translated names.
     */
    @Test
    @Config(qualifiers = "zh-rTW")
    fun traditionalChineseNamesTheCategoriesInItsOwnScript() {
        val spinner = home.findViewById<Spinner>(R.id.spinner)
        assertEquals(listOf("動物", "卡通", "日常生活", "音樂"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
    }

    @Test
    fun theDialogPutsASoundOnAKeyAndTakesItOff() {
        val dialog = openDialog("Cow")
        // Cow sits on no key, so all nine boxes start clear.
        assertEquals(List(9) { false }, dialog.boxes().map { it.isChecked })
        // Ticking the ninth box and pressing OK puts Cow on key 8, replacing the sound there, and
        // ticks Cow's row, the third.
        dialog.boxes()[8].performClick()
        dialog.press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Cow", keyLabels()[8])
        assertEquals("Cow" to true, rows()[2])

        val again = openDialog("Cow")
        // Reopened, the dialog has only box 8 ticked. Clearing it and pressing OK stores -1 and
        // blanks the key's label.
        assertEquals(List(8) { false } + true, again.boxes().map { it.isChecked })
        again.boxes()[8].performClick()
        again.press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(-1, keyPreference(8))
        assertEquals("", keyLabels()[8])
        assertEquals("Cow" to false, rows()[2])
    }

    @Test
    fun theDialogTicksOneBoxAtMostAndWritesOnlyTheKeysThatChanged() {
        // Dog sits on the first key
        val dialog = openDialog("Dog")
        val boxes = dialog.boxes()
        assertEquals(listOf(true) + List(8) { false }, boxes.map { it.isChecked })
        // Ticking box 4 then box 6 leaves only box 6 ticked: each tick clears the other boxes,
        // including Dog's box 0.
        boxes[4].performClick()
        boxes[6].performClick()
        assertEquals(List(6) { false } + true + false + false, boxes.map { it.isChecked })
        dialog.press(AlertDialog.BUTTON_POSITIVE)
        // Worked result: key 0 goes from 3 to -1 and key 6 from 84 to 3, the value key 0 held. Box
        // 4 was ticked and then cleared, so key 4 keeps 56, and every other key keeps its default.
        assertEquals(listOf(-1, 8, 28, 44, 56, 60, 3, 99, 128), (0..8).map { keyPreference(it) })
    }

    @Test
    fun cancelChangesNothing() {
        val dialog = openDialog("Cow")
        dialog.boxes()[0].performClick()
        // The negative button discards the tick on box 0.
        dialog.press(AlertDialog.BUTTON_NEGATIVE)
        // All nine values remain the defaults written at first boot.
        assertEquals(listOf(3, 8, 28, 44, 56, 60, 84, 99, 128), (0..8).map { keyPreference(it) })
        assertEquals("Dog", keyLabels()[0])
    }
}
