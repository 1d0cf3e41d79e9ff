/*
 * Supplies an AdsManager by calling AppModule.provideAdsManager. The calls get, provideInstance
 * and proxyProvideAdsManager form one chain, so each get call runs the module method again;
 * nothing is cached here.
 */
package com.dradetra.app.android.soundeffects.di;

import com.dradetra.app.android.soundeffects.common.managers.ads.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAdsManagerFactory implements Factory<AdsManager> {
  private final AppModule module;

  public AppModule_ProvideAdsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdsManager get() {
    return provideInstance(module);
  }

  public static AdsManager provideInstance(AppModule module) {
    return proxyProvideAdsManager(module);
  }

  public static AppModule_ProvideAdsManagerFactory create(AppModule module) {
    return new AppModule_ProvideAdsManagerFactory(module);
  }

  public static AdsManager proxyProvideAdsManager(AppModule instance) {
    // A null result throws NullPointerException with this message instead of being passed back to
    // the caller.
    return Preconditions.checkNotNull(
        instance.provideAdsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
