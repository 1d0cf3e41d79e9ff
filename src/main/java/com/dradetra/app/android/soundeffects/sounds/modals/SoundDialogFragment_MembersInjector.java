/*
 * Fills a SoundDialogFragment's soundsManager field: injectMembers takes one value from the
 * provider and passes it to the static setter, which callers can also use directly.
 */
package com.dradetra.app.android.soundeffects.sounds.modals;

import com.dradetra.app.android.soundeffects.common.managers.SoundsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class SoundDialogFragment_MembersInjector implements MembersInjector<SoundDialogFragment> {
  private final Provider<SoundsManager> soundsManagerProvider;

  public SoundDialogFragment_MembersInjector(Provider<SoundsManager> soundsManagerProvider) {
    this.soundsManagerProvider = soundsManagerProvider;
  }

  public static MembersInjector<SoundDialogFragment> create(
      Provider<SoundsManager> soundsManagerProvider) {
    return new SoundDialogFragment_MembersInjector(soundsManagerProvider);
  }

  @Override
  public void injectMembers(SoundDialogFragment instance) {
    injectSoundsManager(instance, soundsManagerProvider.get());
  }

  public static void injectSoundsManager(SoundDialogFragment instance,
      SoundsManager soundsManager) {
    // Writes the field directly, so it must be non-private and visible from this package.
    instance.soundsManager = soundsManager;
  }
}
