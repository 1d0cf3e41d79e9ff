/*
 * Root singleton Dagger graph that merges the Android injection, app, activity, fragment and view
 * model modules into one component.
 */
package com.dradetra.app.android.soundeffects.di

import android.app.Application

import com.dradetra.app.android.soundeffects.SoundEffectsApplication

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
        modules = [AndroidInjectionModule::class,
            AppModule::class,
            ActivityModule::class,
            FragmentModule::class,
            ViewModelModule::class])
interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * The Application given here becomes injectable anywhere in the graph, and build must be
         * called after it.
         */
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }

    fun inject(application: SoundEffectsApplication)
}
