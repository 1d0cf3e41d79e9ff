/*
 * Exercises AnalyticsManager on its own after a fresh process. It checks which engagement dialog
 * falls due after each counted action, that a dialog whose action was done stops coming, and the
 * first-launch-per-version flag. dialogsOver drives the counter and records the answer after each
 * value the manager emits.
 */
package com.dradetra.app.android.soundeffects.common

import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager
import com.dradetra.app.android.soundeffects.common.managers.analytics.DialogType
import com.dradetra.app.android.soundeffects.newProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    private lateinit var analytics: AnalyticsManager

    @Before
    fun setUp() {
        newProcess()
        analytics = AnalyticsManager()
    }

    /** The dialog due after each of the next [count] actions, where one is. */
    private fun dialogsOver(count: Int): Map<Int, DialogType> {
        val due = HashMap<Int, DialogType>()
        val events = ArrayList<Int>()
        // After each value the event stream emits, asks whether a dialog is due and, if so, keys
        // its type by that value.
        val subscription = analytics.getEvents().subscribe { events.add(it); analytics.isOpenDialog()?.let { type -> due[it] = type } }
        repeat(count) { analytics.incNumberAction() }
        subscription.dispose()
        // Only the first and last values are compared: they must lie exactly count minus one
        // apart.
        assertEquals(events.first() + count - 1, events.last())
        return due
    }

    @Test
    fun eachDialogComesAtItsStepAndTheLargerStepWins() {
        assertEquals(null, analytics.isOpenDialog())
        // Steps of 10, 20 and 30 give SocialNetwork, ShareApp and RateApp. Where several steps
        // divide the count, the larger one wins: 40 is divisible by 10 and 20 and gives ShareApp,
        // while 60 is divisible by all three and gives RateApp.
        assertEquals(mapOf(10 to DialogType.SocialNetwork, 20 to DialogType.ShareApp, 30 to DialogType.RateApp,
                40 to DialogType.ShareApp, 50 to DialogType.SocialNetwork, 60 to DialogType.RateApp), dialogsOver(60))
    }

    @Test
    fun aDialogWhoseActionIsDoneNeverComesBack() {
        analytics.validRateApp()
        analytics.validFollowSocialNetwork()
        // With rate and social done, only the multiples of 20 still bring a dialog.
        assertEquals(mapOf(20 to DialogType.ShareApp, 40 to DialogType.ShareApp, 60 to DialogType.ShareApp), dialogsOver(60))
        analytics.validShareApp()
        // Once sharing is done too, no dialog comes in 60 more actions.
        assertEquals(emptyMap<Int, DialogType>(), dialogsOver(60))
    }

    @Test
    fun theFirstLaunchOfAVersionIsTold() {
        // The first call records the current version, so a second call on the same manager answers
        // false.
        assertTrue(analytics.firstLaunchWithCurrentVersion())
        assertFalse(analytics.firstLaunchWithCurrentVersion())
    }
}
