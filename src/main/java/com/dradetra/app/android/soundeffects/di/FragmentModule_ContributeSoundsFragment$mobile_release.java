/*
 * Adds SoundsFragment to Dagger's fragment-keyed injector map, with a subcomponent whose builder
 * serves as that fragment's injector factory, so a DispatchingAndroidInjector<Fragment> can inject
 * it by class.
 */
package com.dradetra.app.android.soundeffects.di;

import androidx.fragment.app.Fragment;

import com.dradetra.app.android.soundeffects.sounds.SoundsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSoundsFragment$mobile_release {
  private FragmentModule_ContributeSoundsFragment$mobile_release() {}

  @Binds
  @IntoMap
  @FragmentKey(SoundsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SoundsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SoundsFragmentSubcomponent extends AndroidInjector<SoundsFragment> {
    /**
     * The inherited builder receives the fragment being injected and builds one subcomponent for
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SoundsFragment> {
    }
  }
}
