/*
 * Provides AnalyticsManager instances by calling provideAnalyticsManager on the held AppModule.
 * The static create method and the constructor give the same factory. Each get goes through
 * provideInstance to the proxy method, which rejects a null result.
 */
package com.dradetra.app.android.soundeffects.di;

import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAnalyticsManagerFactory
    implements Factory<AnalyticsManager> {
  /**
   * The module whose provideAnalyticsManager is called on every get; this factory holds no other
   * state.
   */
  private final AppModule module;

  public AppModule_ProvideAnalyticsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManager get() {
    return provideInstance(module);
  }

  public static AnalyticsManager provideInstance(AppModule module) {
    return proxyProvideAnalyticsManager(module);
  }

  public static AppModule_ProvideAnalyticsManagerFactory create(AppModule module) {
    return new AppModule_ProvideAnalyticsManagerFactory(module);
  }

  public static AnalyticsManager proxyProvideAnalyticsManager(AppModule instance) {
    // If the module method returns null, NullPointerException is thrown here with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideAnalyticsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
