/*
 * Process-wide singleton that creates each manager on first access; the lazy delegates synchronize
 * by default, so each holds one instance.
 */
package com.dradetra.app.android.soundeffects.common.managers.main

import com.dradetra.app.android.soundeffects.common.managers.SoundsManager
import com.dradetra.app.android.soundeffects.common.managers.ads.AdsManager
import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager

class MainManager private constructor() {

    val provideSoundsManager by lazy { SoundsManager() }

    val provideAnalyticsManager by lazy { AnalyticsManager() }

    val provideAdsManager by lazy { AdsManager() }

    companion object {
        @Volatile
        private var _instance: MainManager? = null

        val instance: MainManager
            get() = _instance ?: synchronized(MainManager::class.java) {
                _instance ?: MainManager().also { _instance = it }
            }
    }
}
