/*
 * Injects a HomeActivity's three dependencies: the fragment dispatching injector, the ads manager
 * and the analytics manager. injectMembers pulls one value from each stored provider and passes it
 * to the matching static setter, which assigns the activity's field directly; create and the
 * constructor only keep the providers.
 */
package com.dradetra.app.android.soundeffects.home;

import androidx.fragment.app.Fragment;

import com.dradetra.app.android.soundeffects.common.managers.ads.AdsManager;
import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final  class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Each provider is kept for later, so no dependency is resolved until injectMembers runs.
   */
  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HomeActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, adsManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields are set in declaration order: dispatching injector, then ads, then analytics. A
    // provider that throws leaves the later fields unset.
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set this one field without building the
   * injector or its providers.
   */
  public static void injectFragmentDispatchingAndroidInjector(HomeActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectAdsManager(HomeActivity instance, AdsManager adsManager) {
    // Plain assignment with no null check, and a second call replaces the earlier manager.
    instance.adsManager = adsManager;
  }

  public static void injectAnalyticsManager(HomeActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
