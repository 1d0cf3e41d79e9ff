/*
 * Declares a subcomponent that injects HelpActivity and adds its builder to the map of activity
 * injector factories under the HelpActivity class key. The dispatching injector uses that key to
 * choose this builder when a HelpActivity asks to be injected.
 */
package com.dradetra.app.android.soundeffects.di;

import android.app.Activity;

import com.dradetra.app.android.soundeffects.help.HelpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent.class)
public abstract class ActivityModule_ContributeHelpActivity$mobile_release {
    private ActivityModule_ContributeHelpActivity$mobile_release() {}

    /**
     * The builder itself serves as the factory. Each activity class may appear only once as a key
     * in this map.
     */
    @Binds
    @IntoMap
    @ActivityKey(HelpActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            HelpActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface HelpActivitySubcomponent
            extends AndroidInjector<HelpActivity> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<HelpActivity> {}
    }
}
