/*
 * Supplies the two injected fields of an InformationActivity: the fragment dispatching injector
 * and the analytics manager. Each injectMembers call asks each provider once and routes the value
 * through a static setter that assigns the field.
 */
package com.dradetra.app.android.soundeffects.information;

import androidx.fragment.app.Fragment;

import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final  class InformationActivity_MembersInjector implements MembersInjector<InformationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InformationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the injector typed as MembersInjector, so callers
   * see only the interface.
   */
  public static MembersInjector<InformationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InformationActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(InformationActivity instance) {
    // get() runs on every injectMembers call, so injecting the same activity again overwrites both
    // fields with whatever the providers return at that time.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(InformationActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectAnalyticsManager(InformationActivity instance,
      AnalyticsManager analyticsManager) {
    // Overwrites any earlier value, and stores null as given.
    instance.analyticsManager = analyticsManager;
  }
}
