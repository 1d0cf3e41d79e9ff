/*
 * Counts app opens and user actions in the default SharedPreferences and pushes each new action
 * total to getEvents subscribers. isOpenDialog reads that total to pick a due prompt, and the
 * valid* calls set flags that exclude a prompt from then on; screen and event tracking only log.
 */
package com.dradetra.app.android.soundeffects.common.managers.analytics

import android.app.Activity
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

import com.dradetra.app.android.soundeffects.SoundEffectsApplication
import com.solravel.library.android.analytics.events.Builder

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AnalyticsManager {

    companion object {
        private const val TAG = "AnalyticsManager"
        private const val NUMBER_OPEN_APP = "numberOpenApp"
        private const val NUMBER_ACTION = "numberAction"
        private const val VERSION_CODE = "versionCode"
        private const val VALID_FOLLOW_SOCIAL_NETWORK = "validFollowSocialNetwork"
        private const val VALID_SHARE_APP = "validShareApp"
        private const val VALID_RATE_APP = "validRateApp"

        // A dialog is due each time the number of actions reaches a multiple of its step
        const val SOCIAL_NETWORK_ACTIONS = 10
        const val SHARE_APP_ACTIONS = 20
        const val RATE_APP_ACTIONS = 30
    }

    /**
     * Read from the static application context, so the Application constructor must have run
     * first.
     */
    private val _preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(SoundEffectsApplication.context)
    /**
     * A PublishSubject replays nothing: a subscriber only sees totals counted after it subscribes.
     */
    private val _events = PublishSubject.create<Int>()

    fun getEvents(): Observable<Int> = _events

    fun incNumberOpenApp() = increment(NUMBER_OPEN_APP)

    fun incNumberAction() = _events.onNext(increment(NUMBER_ACTION))

    // Records the version code of this launch; true when it differs from the last launch's
    fun firstLaunchWithCurrentVersion(): Boolean {
        val context = SoundEffectsApplication.context
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        // The -1 default makes a launch with no stored code count as first.
        val first = _preferences.getInt(VERSION_CODE, -1) != versionCode
        _preferences.edit().putInt(VERSION_CODE, versionCode).apply()
        return first
    }

    fun isOpenDialog(): DialogType? {
        val actions = _preferences.getInt(NUMBER_ACTION, 0)
        return when {
            // Without this case zero actions would match every step, as 0 modulo anything is 0.
            actions == 0 -> null
            // Larger steps are checked first: at 60 actions all three steps divide, so RateApp
            // wins, then ShareApp if the rate flag is set, then SocialNetwork.
            actions % RATE_APP_ACTIONS == 0 && !_preferences.getBoolean(VALID_RATE_APP, false) -> DialogType.RateApp
            actions % SHARE_APP_ACTIONS == 0 && !_preferences.getBoolean(VALID_SHARE_APP, false) -> DialogType.ShareApp
            actions % SOCIAL_NETWORK_ACTIONS == 0 && !_preferences.getBoolean(VALID_FOLLOW_SOCIAL_NETWORK, false) -> DialogType.SocialNetwork
            else -> null
        }
    }

    fun validFollowSocialNetwork() = valid(VALID_FOLLOW_SOCIAL_NETWORK)

    fun validShareApp() = valid(VALID_SHARE_APP)

    fun validRateApp() = valid(VALID_RATE_APP)

    // The analytics service is out of reach: hits go to the log
    fun trackScreen(name: String, activity: Activity) {
        Log.i(TAG, "screen $name (${activity.javaClass.simpleName})")
    }

    fun send(builder: Builder) {
        Log.i(TAG, "hit ${builder.build()}")
    }

    private fun increment(key: String): Int {
        val value = _preferences.getInt(key, 0) + 1
        // apply writes to disk in the background but updates the in-memory value at once, so the
        // next read sees the new count.
        _preferences.edit().putInt(key, value).apply()
        return value
    }

    private fun valid(key: String) = _preferences.edit().putBoolean(key, true).apply()
}
