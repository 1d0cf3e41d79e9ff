/*
 * Registers the keyboard fragment's subcomponent builder as its injector factory in the map keyed
 * by fragment class. It also declares that subcomponent, which takes the fragment as its seed.
 */
package com.dradetra.app.android.soundeffects.di;

import androidx.fragment.app.Fragment;

import com.dradetra.app.android.soundeffects.keyboard.KeyboardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_ContributeKeyboardFragment$mobile_release.KeyboardFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeKeyboardFragment$mobile_release {
  private FragmentModule_ContributeKeyboardFragment$mobile_release() {
  }

  /**
   * Binds the KeyboardFragment.class key to the subcomponent builder, matching the
   * KeyboardFragment entry in the component's fragment map.
   */
  @Binds
  @IntoMap
  @FragmentKey(KeyboardFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      KeyboardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface KeyboardFragmentSubcomponent extends AndroidInjector<KeyboardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<KeyboardFragment> {
    }
  }
}
