/*
 * Injects the view-model factory and AdsManager into a SoundsFragment: injectMembers pulls one
 * value from each provider and hands it to a static setter that writes the fragment's field
 * directly. The static setters also let callers inject values they already hold.
 */
package com.dradetra.app.android.soundeffects.sounds;

import androidx.lifecycle.ViewModelProvider;

import com.dradetra.app.android.soundeffects.common.managers.ads.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class SoundsFragment_MembersInjector implements MembersInjector<SoundsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public SoundsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<SoundsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new SoundsFragment_MembersInjector(viewModelFactoryProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(SoundsFragment instance) {
    // Each call asks the providers again; whether that yields new objects depends on their
    // bindings.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  public static void injectViewModelFactory(SoundsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so the field must be non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdsManager(SoundsFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
