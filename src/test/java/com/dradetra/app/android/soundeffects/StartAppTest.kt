/*
 * Runs the launch path end to end. BootActivity starts on a fresh process, then the Home screen is
 * built from the intent BootActivity started. Along the way it prints the application class, the
 * stored keyboard, the toolbar title, the tabs and the key labels. It then checks the nine stored
 * key values and the nine labels, key 0 first in both.
 */
package com.dradetra.app.android.soundeffects

import android.preference.PreferenceManager
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.dradetra.app.android.soundeffects.home.HomeActivity
import com.dradetra.app.android.soundeffects.utils.SquareGridLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as Android does and prints what the user sees: the README's start command runs this. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun firstStartSetsTheDefaultKeyboardAndOpensHome() {
        // Forgets the singletons left by earlier tests, so the managers are built again against
        // this test's application.
        newProcess()
        println("Application: " + RuntimeEnvironment.getApplication().javaClass.name)
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        // nextStartedActivity takes the intent BootActivity recorded when it started Home.
        val intent = shadowOf(boot).nextStartedActivity
        val preferences = PreferenceManager.getDefaultSharedPreferences(boot)
        // Reads keys attr_button_0 to attr_button_8 with -1 as the default, so a key that was
        // never written would show as -1.
        val keyboard = (0..8).map { preferences.getInt("attr_button_$it", -1) }
        // firstBoot is read with true as the default, so false here can only come from
        // BootActivity having written it.
        println("Launcher: ${boot.javaClass.simpleName} set the keyboard $keyboard (firstBoot now ${preferences.getBoolean("firstBoot", true)}), opened ${intent.component!!.className} and finished: ${boot.isFinishing}")
        assertEquals(listOf(3, 8, 28, 44, 56, 60, 84, 99, 128), keyboard)

        // Home is built from the very intent BootActivity started, as the system would deliver it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // Button texts in the grid's child order, which is the same key order as the stored
        // values.
        val labels = home.findViewById<SquareGridLayout>(R.id.layout).let { grid -> (0 until grid.childCount).map { (grid.getChildAt(it) as Button).text.toString() } }
        println("Activity: ${home.javaClass.simpleName}")
        println("Toolbar: " + home.findViewById<Toolbar>(R.id.toolbar).title)
        println("Tabs: " + (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text }.joinToString() + " (selected: ${tabs.getTabAt(tabs.selectedTabPosition)!!.text})")
        println("Keyboard: " + labels.joinToString(" | "))

        assertEquals(listOf("Dog", "Cat", "Rooster", "Boing", "Slide whistle", "Splat", "Door bell", "Applause", "Drum roll"), labels)
    }
}
