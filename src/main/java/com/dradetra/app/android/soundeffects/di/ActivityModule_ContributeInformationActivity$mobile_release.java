/*
 * Contributes an injector factory for InformationActivity. The subcomponent's builder is bound
 * into the map of activity factories under InformationActivity.class, and the dispatching injector
 * reads that map to inject an InformationActivity when one asks for its members.
 */
package com.dradetra.app.android.soundeffects.di;

import android.app.Activity;

import com.dradetra.app.android.soundeffects.information.InformationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributeInformationActivity$mobile_release.InformationActivitySubcomponent.class)
public abstract class ActivityModule_ContributeInformationActivity$mobile_release {
  private ActivityModule_ContributeInformationActivity$mobile_release() {}

  @Binds
  @IntoMap
  @ActivityKey(InformationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      InformationActivitySubcomponent.Builder builder);

  /**
   * Each injection of an InformationActivity goes through a new instance of this subcomponent,
   * built by the nested builder.
   */
  @Subcomponent
  public interface InformationActivitySubcomponent
      extends AndroidInjector<InformationActivity> {
    @Subcomponent.Builder
    abstract class Builder
        extends AndroidInjector.Builder<InformationActivity> {}
  }
}
