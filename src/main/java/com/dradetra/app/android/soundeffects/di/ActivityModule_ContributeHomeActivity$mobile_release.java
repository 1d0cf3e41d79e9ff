/*
 * Adds a factory for injecting HomeActivity to the activity injector map, keyed by
 * HomeActivity.class. When a HomeActivity is injected, the dispatching injector looks up this
 * entry and uses the nested builder to create the subcomponent that fills its fields.
 */
package com.dradetra.app.android.soundeffects.di;

import android.app.Activity;

import com.dradetra.app.android.soundeffects.home.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHomeActivity$mobile_release {
    private ActivityModule_ContributeHomeActivity$mobile_release() {}

    @Binds
    @IntoMap
    @ActivityKey(HomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            HomeActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface HomeActivitySubcomponent
            extends AndroidInjector<HomeActivity> {
        /**
         * The builder inherits its building steps from AndroidInjector.Builder, so declaring it
         * empty is enough for it to bind the activity instance.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<HomeActivity> {}
    }
}
