/*
 * Fills the injected fields of a HelpActivity. injectMembers asks each stored provider for a value
 * and hands it to a static setter that assigns the activity's field directly, while create and the
 * constructor only store the providers.
 */
package com.dradetra.app.android.soundeffects.help;

import androidx.fragment.app.Fragment;

import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final  class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  /**
   * Providers are held instead of values, so each injectMembers call runs get() on them again.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HelpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HelpActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // The fragment injector is set before the analytics manager. Neither value is checked for
    // null, so whatever the provider returns is stored.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(HelpActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // Writes the field directly, so that field cannot be private to HelpActivity.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectAnalyticsManager(HelpActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
