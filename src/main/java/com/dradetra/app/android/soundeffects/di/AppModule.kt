/*
 * Hands the managers held by MainManager's shared instance to the Dagger graph, so injected
 * classes such as HelpActivity get the same sounds, analytics and ads managers as the rest of the
 * app.
 */
package com.dradetra.app.android.soundeffects.di

import com.dradetra.app.android.soundeffects.common.managers.SoundsManager
import com.dradetra.app.android.soundeffects.common.managers.ads.AdsManager
import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager
import com.dradetra.app.android.soundeffects.common.managers.main.MainManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class AppModule {

    @Singleton
    @Provides
    fun provideSoundsManager(): SoundsManager {
        return MainManager.instance.provideSoundsManager
    }

    @Singleton
    @Provides
    fun provideAnalyticsManager(): AnalyticsManager {
        return MainManager.instance.provideAnalyticsManager
    }

    @Singleton
    @Provides
    fun provideAdsManager(): AdsManager {
        return MainManager.instance.provideAdsManager
    }

}
