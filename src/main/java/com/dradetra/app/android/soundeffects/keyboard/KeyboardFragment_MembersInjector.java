/*
 * Sets the view-model factory and ads manager fields of a KeyboardFragment, taking each value from
 * its provider when injectMembers runs and assigning it through a static setter.
 */
package com.dradetra.app.android.soundeffects.keyboard;

import androidx.lifecycle.ViewModelProvider;

import com.dradetra.app.android.soundeffects.common.managers.ads.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class KeyboardFragment_MembersInjector implements MembersInjector<KeyboardFragment> {
  /**
   * Typed as the general ViewModelProvider.Factory, so the field receives whatever Factory the
   * graph binds for that type rather than one concrete class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public KeyboardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<KeyboardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new KeyboardFragment_MembersInjector(viewModelFactoryProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(KeyboardFragment instance) {
    // The view-model factory is assigned before the ads manager. If that provider throws,
    // adsManager stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  public static void injectViewModelFactory(KeyboardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Static, so this one field can be set without the provider-backed injector.
   */
  public static void injectAdsManager(KeyboardFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
