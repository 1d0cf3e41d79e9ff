/*
 * Builds a SoundsViewModelImpl from a SoundsManager and an AnalyticsManager. get delegates to
 * provideInstance, which asks both providers on every call, so each get builds a new view model;
 * create wraps providers into a factory, and newSoundsViewModelImpl takes ready-made instances.
 */
package com.dradetra.app.android.soundeffects.sounds;

import com.dradetra.app.android.soundeffects.common.managers.SoundsManager;
import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class SoundsViewModelImpl_Factory implements Factory<SoundsViewModelImpl> {
  private final Provider<SoundsManager> soundsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SoundsViewModelImpl_Factory(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.soundsManagerProvider = soundsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SoundsViewModelImpl get() {
    return provideInstance(soundsManagerProvider, analyticsManagerProvider);
  }

  public static SoundsViewModelImpl provideInstance(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Providers are asked in constructor order, sounds manager first; each call creates a new view
    // model, though the managers may be shared if their providers are scoped.
    return new SoundsViewModelImpl(soundsManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static SoundsViewModelImpl_Factory create(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SoundsViewModelImpl_Factory(soundsManagerProvider, analyticsManagerProvider);
  }

  public static SoundsViewModelImpl newSoundsViewModelImpl(SoundsManager soundsManager,
      AnalyticsManager analyticsManager) {
    // Skips providers entirely, for callers that already hold both managers.
    return new SoundsViewModelImpl(soundsManager, analyticsManager);
  }
}
