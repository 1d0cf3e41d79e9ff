/*
 * Builds the ViewModel class-to-provider map that ViewModelFactory serves, and binds that factory
 * as the graph's ViewModelProvider.Factory.
 */
package com.dradetra.app.android.soundeffects.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dradetra.app.android.soundeffects.keyboard.KeyboardViewModelImpl
import com.dradetra.app.android.soundeffects.sounds.SoundsViewModelImpl

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * This is keyed by the concrete Impl class, so a ViewModelProvider must request
     * KeyboardViewModelImpl itself to reach this binding. The same rule holds for
     * SoundsViewModelImpl below.
     */
    @Binds
    @IntoMap
    @ViewModelKey(KeyboardViewModelImpl::class)
    internal abstract fun postKeyboardViewModel(viewModel: KeyboardViewModelImpl): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SoundsViewModelImpl::class)
    internal abstract fun postSoundsViewModel(viewModel: SoundsViewModelImpl): ViewModel

}
