package com.dradetra.app.android.soundeffects

import android.app.Activity
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.dradetra.app.android.soundeffects.common.managers.DBSoundsHelper
import com.dradetra.app.android.soundeffects.common.managers.main.MainManager
import com.dradetra.app.android.soundeffects.home.HomeActivity
import com.solravel.library.android.informationandhelp.common.managers.ContactManager
import com.solravel.library.android.informationandhelp.common.managers.InformationManager
import com.solravel.library.android.informationandhelp.common.managers.ShareManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * Robolectric keeps static state from one test to the next, but builds a new application each time:
 * forget the app's singletons, which belong to one process and one application.
 */
fun newProcess() {
    // The fields are static, so set takes no receiver; a renamed field throws NoSuchFieldException
    // instead of passing unnoticed.
    listOf(MainManager::class.java to "_instance", DBSoundsHelper::class.java to "instance",
            InformationManager::class.java to "instance", ShareManager::class.java to "instance",
            ContactManager::class.java to "instance").forEach { (type, name) ->
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    // Logs are cleared too, so hits() sees only this test's analytics.
    ShadowLog.clear()
}

/** Starts the app from its launcher activity, as Android does, and returns the Home screen it opens. */
fun startHome(): HomeActivity = startedBy(Robolectric.buildActivity(BootActivity::class.java).setup().get(), HomeActivity::class.java)

/** Lets the main looper run what falls due in the next [time]. */
fun idle(time: Duration = Duration.ofMillis(100)) = shadowOf(Looper.getMainLooper()).idleFor(time)

/** The analytics hits AnalyticsManager has handed to the log. */
fun hits(): List<String> = ShadowLog.getLogsForTag("AnalyticsManager").map { it.msg }.filter { it.startsWith("hit ") }

/** Opens a screen from Home's menu. */
fun <T : Activity> openFromHomeMenu(item: Int, type: Class<T>): T {
    val home = startHome()
    shadowOf(home).clickMenuItem(item)
    return startedBy(home, type)
}

/** Taps the toolbar's navigation icon, the back arrow. */
fun clickBackArrow(activity: Activity) {
    val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
}

fun <T : Activity> startedBy(activity: Activity, type: Class<T>): T {
    // If nothing was started, the intent is null and this throws; if another screen was started,
    // the assertion fails.
    val intent = shadowOf(activity).nextStartedActivity
    org.junit.Assert.assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Records what the media player is given to play; a file descriptor of the apk's assets is told apart by its offset. */
fun recordPlays(): List<DataSource> = ArrayList<DataSource>().also { played ->
    DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
    // Every source is reported as 100 ms long with no preparation delay, so playing never waits on
    // real media.
    ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo(100, 0) }
}

/**
 * Call after recordPlays: the descriptor goes through the same transform, so an asset compares
 * equal to what was played.
 */
fun asset(url: String): DataSource = SoundEffectsApplication.context.assets.openFd(url).use { DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length) }
