/*
 * Registers activities with Dagger's Android injection, so each of them can call
 * AndroidInjection.inject and receive its @Inject fields from the app graph. For each abstract
 * method, Dagger generates a subcomponent for the activity type it returns.
 */
package com.dradetra.app.android.soundeffects.di

import com.dradetra.app.android.soundeffects.BootActivity
import com.dradetra.app.android.soundeffects.help.HelpActivity
import com.dradetra.app.android.soundeffects.home.HomeActivity
import com.dradetra.app.android.soundeffects.information.InformationActivity

import dagger.android.ContributesAndroidInjector

import dagger.Module

@Module
abstract class ActivityModule {

    @ContributesAndroidInjector
    internal abstract fun contributeHomeActivity(): HomeActivity

    @ContributesAndroidInjector
    internal abstract fun contributeBootActivity(): BootActivity

    @ContributesAndroidInjector
    internal abstract fun contributeInformationActivity(): InformationActivity

    @ContributesAndroidInjector
    internal abstract fun contributeHelpActivity(): HelpActivity
}
