/*
 * Registers the keyboard and sounds fragments and the sound dialog for Android injection. For each
 * method, Dagger generates a subcomponent for that fragment type, which a
 * DispatchingAndroidInjector<Fragment> looks up when the fragment asks to be injected.
 */
package com.dradetra.app.android.soundeffects.di

import com.dradetra.app.android.soundeffects.keyboard.KeyboardFragment
import com.dradetra.app.android.soundeffects.sounds.SoundsFragment
import com.dradetra.app.android.soundeffects.sounds.modals.SoundDialogFragment

import dagger.android.ContributesAndroidInjector

import dagger.Module

@Module
abstract class FragmentModule {
    @ContributesAndroidInjector
    internal abstract fun contributeKeyboardFragment(): KeyboardFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSoundsFragment(): SoundsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSoundDialogFragment(): SoundDialogFragment
}
