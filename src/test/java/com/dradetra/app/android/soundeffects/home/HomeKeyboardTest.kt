/*
 * Checks Home's keyboard and tabs. A tap on a key hands its sound's asset to the media player and
 * logs a Keyboard hit. A key cleared through the sounds manager shows no label, plays nothing and
 * logs nothing. The second test checks that the two tab icons swap colours when the pager moves to
 * its first page.
 */
package com.dradetra.app.android.soundeffects.home

import android.graphics.Color
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.asset
import com.dradetra.app.android.soundeffects.common.managers.main.MainManager
import com.dradetra.app.android.soundeffects.hits
import com.dradetra.app.android.soundeffects.newProcess
import com.dradetra.app.android.soundeffects.recordPlays
import com.dradetra.app.android.soundeffects.startHome
import com.dradetra.app.android.soundeffects.utils.SquareGridLayout
import com.google.android.material.tabs.TabLayout
import com.mikepenz.iconics.IconicsDrawable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class HomeKeyboardTest {

    private lateinit var played: List<DataSource>

    @Before
    fun setUp() {
        newProcess()
        // From here on, every data source the media player is given is appended to played.
        played = recordPlays()
    }

    /**
     * The keyboard's buttons in the grid's child order, key 0 first.
     */
    private fun keys(home: HomeActivity) = home.findViewById<SquareGridLayout>(R.id.layout).let { grid -> (0 until grid.childCount).map { grid.getChildAt(it) as Button } }

    @Test
    fun aKeyPlaysItsSoundAndAnEmptyKeyDoesNothing() {
        val home = startHome()
        val keys = keys(home)

        // The fifth key, index 4, carries Slide whistle on the default keyboard written at first
        // boot.
        keys[4].performClick()
        // asset builds its data source from the same asset file descriptor, which recordPlays
        // tells apart by offset. Equality therefore means that exact file was played.
        assertEquals(listOf(asset("sounds/slide_whistle.wav")), played)
        assertEquals("hit {type=event, category=Keyboard, action=Play, label=Slide whistle}", hits().last())

        // Clearing a key reloads the labels; the empty key neither plays nor sends anything
        MainManager.instance.provideSoundsManager.setKeyboardSound(0, -1)
        assertEquals("", keys[0].text.toString())
        // Hits are counted before the tap, so the check below can show the empty key added none.
        val hitCount = hits().size
        keys[0].performClick()
        // Still only the single play from key 4.
        assertEquals(1, played.size)
        assertEquals(hitCount, hits().size)
    }

    @Test
    fun theTabsSwapTheirIconColours() {
        val home = startHome()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        fun colours() = (0..1).map { (tabs.getTabAt(it)!!.icon as IconicsDrawable).color }
        // At start, the second tab's icon is white and the first tab's icon is grey.
        assertEquals(listOf(Color.parseColor("#666666"), Color.WHITE), colours())

        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        // Runs the page-change callbacks before the colours are read again.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Color.WHITE, Color.parseColor("#666666")), colours())
        // After the swap, the first tab, named Sounds, is the selected one.
        assertEquals("Sounds", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
    }
}
