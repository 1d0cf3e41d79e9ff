/*
 * Binds an injector factory for SoundDialogFragment into Dagger's map keyed by fragment class, so
 * a DispatchingAndroidInjector<Fragment> can find it from the fragment's class and inject that
 * dialog through its own subcomponent.
 */
package com.dradetra.app.android.soundeffects.di;

import androidx.fragment.app.Fragment;

import com.dradetra.app.android.soundeffects.sounds.modals.SoundDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeSoundDialogFragment$mobile_release.SoundDialogFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSoundDialogFragment$mobile_release {
  private FragmentModule_ContributeSoundDialogFragment$mobile_release() {}

  /**
   * The subcomponent builder itself is the factory stored under the SoundDialogFragment key.
   */
  @Binds
  @IntoMap
  @FragmentKey(SoundDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SoundDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SoundDialogFragmentSubcomponent extends AndroidInjector<SoundDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoundDialogFragment> {
    }
  }
}
