/*
 * Creates ViewModels from the class-to-provider map that ViewModelModule builds, so each call gets
 * a new instance with its constructor dependencies injected.
 */
package com.dradetra.app.android.soundeffects.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact requested class, so a class with no map entry gives null and
        // reaches the throw.
        return viewModels[modelClass]?.get() as? T?:
                throw kotlin.TypeCastException("null cannot be cast to non-null type T")
    }

}
