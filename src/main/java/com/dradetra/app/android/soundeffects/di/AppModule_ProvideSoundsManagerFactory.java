/*
 * Provides SoundsManager values from AppModule.provideSoundsManager. A get call passes through
 * provideInstance and proxyProvideSoundsManager, which checks the result for null, so the module
 * method runs once for each request.
 */
package com.dradetra.app.android.soundeffects.di;

import com.dradetra.app.android.soundeffects.common.managers.SoundsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSoundsManagerFactory
    implements Factory<SoundsManager> {
  private final AppModule module;

  public AppModule_ProvideSoundsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SoundsManager get() {
    return provideInstance(module);
  }

  public static SoundsManager provideInstance(AppModule module) {
    return proxyProvideSoundsManager(module);
  }

  public static AppModule_ProvideSoundsManagerFactory create(AppModule module) {
    return new AppModule_ProvideSoundsManagerFactory(module);
  }

  /**
   * The static form lets callers that already hold an AppModule get a SoundsManager without
   * building a factory.
   */
  public static SoundsManager proxyProvideSoundsManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSoundsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
