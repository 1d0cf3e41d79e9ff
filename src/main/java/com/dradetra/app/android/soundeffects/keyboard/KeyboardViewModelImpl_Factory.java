/*
 * Builds KeyboardViewModelImpl instances from a sounds manager and an analytics manager. get()
 * delegates to provideInstance, which resolves both providers and calls the constructor, so each
 * get() yields a new view model.
 */
package com.dradetra.app.android.soundeffects.keyboard;

import com.dradetra.app.android.soundeffects.common.managers.SoundsManager;
import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class KeyboardViewModelImpl_Factory implements Factory<KeyboardViewModelImpl> {
  private final Provider<SoundsManager> soundsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public KeyboardViewModelImpl_Factory(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.soundsManagerProvider = soundsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public KeyboardViewModelImpl get() {
    return provideInstance(soundsManagerProvider, analyticsManagerProvider);
  }

  public static KeyboardViewModelImpl provideInstance(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Java evaluates arguments left to right, so the sounds manager is resolved before the
    // analytics manager, in the constructor's parameter order.
    return new KeyboardViewModelImpl(soundsManagerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Only stores the providers, and nothing is resolved until get() is called.
   */
  public static KeyboardViewModelImpl_Factory create(Provider<SoundsManager> soundsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new KeyboardViewModelImpl_Factory(soundsManagerProvider, analyticsManagerProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that have already resolved both
   * dependencies.
   */
  public static KeyboardViewModelImpl newKeyboardViewModelImpl(SoundsManager soundsManager,
      AnalyticsManager analyticsManager) {
    return new KeyboardViewModelImpl(soundsManager, analyticsManager);
  }
}
