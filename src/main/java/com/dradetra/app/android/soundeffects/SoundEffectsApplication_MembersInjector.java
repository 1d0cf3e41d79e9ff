/*
 * Fills in the activity injector field of SoundEffectsApplication from a provider. injectMembers
 * reads the provider each time it runs and passes the value to the static setter, which can also
 * be called directly with an injector the caller already holds.
 */
package com.dradetra.app.android.soundeffects;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SoundEffectsApplication_MembersInjector
        implements MembersInjector<SoundEffectsApplication> {
    /**
     * Kept as a provider so the injector is fetched only when injectMembers runs, not when this
     * object is constructed.
     */
    private final Provider<DispatchingAndroidInjector<Activity>>
            activityDispatchingAndroidInjectorProvider;

    public SoundEffectsApplication_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
        this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    }

    public static MembersInjector<SoundEffectsApplication> create(
            Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider) {
        return new SoundEffectsApplication_MembersInjector(
                activityDispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(SoundEffectsApplication instance) {
        injectActivityDispatchingAndroidInjector(
                instance, activityDispatchingAndroidInjectorProvider.get());
    }

    public static void injectActivityDispatchingAndroidInjector(
            SoundEffectsApplication instance,
            DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
        // Writes the field directly, so the field must stay visible to this package; making it
        // private would break this line.
        instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
    }
}
