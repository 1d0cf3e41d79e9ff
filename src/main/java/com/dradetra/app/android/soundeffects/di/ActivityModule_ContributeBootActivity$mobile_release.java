/*
 * Registers a subcomponent for BootActivity and puts its builder into a map of injector factories
 * keyed by activity class. A dispatching injector can then find the factory for a BootActivity
 * instance and inject that activity's members.
 */
package com.dradetra.app.android.soundeffects.di;

import android.app.Activity;

import com.dradetra.app.android.soundeffects.BootActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent.class)
public abstract class ActivityModule_ContributeBootActivity$mobile_release {
    /**
     * The private constructor keeps this module from being instantiated; it holds only abstract
     * bindings.
     */
    private ActivityModule_ContributeBootActivity$mobile_release() {}

    @Binds
    @IntoMap
    @ActivityKey(BootActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            BootActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface BootActivitySubcomponent
            extends AndroidInjector<BootActivity> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<BootActivity> {}
    }
}
