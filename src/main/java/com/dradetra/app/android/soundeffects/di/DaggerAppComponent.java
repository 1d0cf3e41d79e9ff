/*
 * Builds the app's object graph by hand. The nested Builder takes the Application, fills in a
 * default AppModule, and passes itself to the constructor, which wires every provider once in
 * initialize. The ads, analytics and sounds managers and the ViewModelFactory are wrapped in
 * DoubleCheck, so each is made once and shared by everything this component injects. Injecting the
 * application gives it a dispatching injector keyed by activity class. Each activity subcomponent
 * in turn gives its activity a dispatching injector keyed by fragment class, and the fragment
 * subcomponents fill fields from the shared providers, so injection flows application, then
 * activity, then fragment.
 */
package com.dradetra.app.android.soundeffects.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradetra.app.android.soundeffects.BootActivity;
import com.dradetra.app.android.soundeffects.SoundEffectsApplication;
import com.dradetra.app.android.soundeffects.SoundEffectsApplication_MembersInjector;
import com.dradetra.app.android.soundeffects.common.managers.SoundsManager;
import com.dradetra.app.android.soundeffects.common.managers.ads.AdsManager;
import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager;
import com.dradetra.app.android.soundeffects.help.HelpActivity;
import com.dradetra.app.android.soundeffects.help.HelpActivity_MembersInjector;
import com.dradetra.app.android.soundeffects.home.HomeActivity;
import com.dradetra.app.android.soundeffects.home.HomeActivity_MembersInjector;
import com.dradetra.app.android.soundeffects.information.InformationActivity;
import com.dradetra.app.android.soundeffects.information.InformationActivity_MembersInjector;
import com.dradetra.app.android.soundeffects.keyboard.KeyboardFragment;
import com.dradetra.app.android.soundeffects.keyboard.KeyboardFragment_MembersInjector;
import com.dradetra.app.android.soundeffects.keyboard.KeyboardViewModelImpl;
import com.dradetra.app.android.soundeffects.keyboard.KeyboardViewModelImpl_Factory;
import com.dradetra.app.android.soundeffects.sounds.SoundsFragment;
import com.dradetra.app.android.soundeffects.sounds.SoundsFragment_MembersInjector;
import com.dradetra.app.android.soundeffects.sounds.SoundsViewModelImpl;
import com.dradetra.app.android.soundeffects.sounds.SoundsViewModelImpl_Factory;
import com.dradetra.app.android.soundeffects.sounds.modals.SoundDialogFragment;
import com.dradetra.app.android.soundeffects.sounds.modals.SoundDialogFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Raw Provider casts below need the unchecked and rawtypes suppressions. The subcomponent classes
 * are non-static inner classes, so they read this component's provider fields through the
 * enclosing instance instead of holding copies.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Wrapped in DoubleCheck, so every get returns the same AdsManager; HomeActivity,
  // KeyboardFragment and SoundsFragment all receive that one object.
  private Provider<AdsManager> provideAdsManagerProvider;

  // Shared single AnalyticsManager, handed to the Home, Help and Information activities and passed
  // as a provider to both view-model factories.
  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  // Shared single SoundsManager, used by both view-model factories and by SoundDialogFragment.
  private Provider<SoundsManager> provideSoundsManagerProvider;

  // Two entries, keyed by KeyboardViewModelImpl.class and SoundsViewModelImpl.class; it is the
  // only input to the ViewModelFactory.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // One ViewModelFactory for the whole component, so KeyboardFragment and SoundsFragment are given
  // the same factory object.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Each get returns a brand-new builder, so every BootActivity gets its own subcomponent; the
  // other activity builder providers below behave the same way.
  private Provider<ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent.Builder> bootActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent.Builder> helpActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeInformationActivity$mobile_release.InformationActivitySubcomponent.Builder> informationActivitySubcomponentBuilderProvider;

  // Fragment builder providers live on the outer component rather than on an activity
  // subcomponent, so the Home, Help and Information subcomponents all reuse the same three
  // providers.
  private Provider<FragmentModule_ContributeKeyboardFragment$mobile_release.KeyboardFragmentSubcomponent.Builder> keyboardFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent.Builder> soundsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeSoundDialogFragment$mobile_release.SoundDialogFragmentSubcomponent.Builder> soundDialogFragmentSubcomponentBuilderProvider;

  // Kept as the concrete factory type and not wrapped in DoubleCheck; it goes into the view-model
  // map unwrapped.
  private KeyboardViewModelImpl_Factory keyboardViewModelImplProvider;

  private SoundsViewModelImpl_Factory soundsViewModelImplProvider;

  // Reached only from Builder.build, after that method has checked that an Application was set and
  // supplied an AppModule.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Starting point for the graph: callers set the application on the returned builder and then
  // call build.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Four entries, one per activity class. The casts to raw Provider are needed because Provider of
  // a concrete subcomponent Builder is not a Provider of AndroidInjector.Factory under Java's
  // invariant generics, even though each Builder is such a factory.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(4).put(BootActivity.class, (Provider) bootActivitySubcomponentBuilderProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentBuilderProvider).put(InformationActivity.class, (Provider) informationActivitySubcomponentBuilderProvider).build();
  }

  // Builds a fresh dispatching injector and map on each call; the only caller is
  // injectSoundEffectsApplication.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Only creates an empty builder; the caller must call seedInstance with the activity before
    // build, or build throws.
    this.bootActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent.Builder get() {
        return new BootActivitySubcomponentBuilder();
      }
    };
    this.homeActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }
    };
    this.helpActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent.Builder get() {
        return new HelpActivitySubcomponentBuilder();
      }
    };
    this.informationActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeInformationActivity$mobile_release.InformationActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeInformationActivity$mobile_release.InformationActivitySubcomponent.Builder get() {
        return new InformationActivitySubcomponentBuilder();
      }
    };
    this.keyboardFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeKeyboardFragment$mobile_release.KeyboardFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeKeyboardFragment$mobile_release.KeyboardFragmentSubcomponent.Builder get(
          ) {
        return new KeyboardFragmentSubcomponentBuilder();
      }
    };
    this.soundsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent.Builder get(
          ) {
        return new SoundsFragmentSubcomponentBuilder();
      }
    };
    this.soundDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributeSoundDialogFragment$mobile_release.SoundDialogFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ContributeSoundDialogFragment$mobile_release.SoundDialogFragmentSubcomponent.Builder get(
          ) {
        return new SoundDialogFragmentSubcomponentBuilder();
      }
    };
    // builder.appModule is never null here, because build substitutes a new AppModule when none
    // was set.
    this.provideAdsManagerProvider = DoubleCheck.provider(AppModule_ProvideAdsManagerFactory.create(builder.appModule));
    this.provideAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsManagerFactory.create(builder.appModule));
    this.provideSoundsManagerProvider = DoubleCheck.provider(AppModule_ProvideSoundsManagerFactory.create(builder.appModule));
    // Both view-model factories receive the manager providers, not manager instances, so no
    // manager is fetched at this point.
    this.keyboardViewModelImplProvider = KeyboardViewModelImpl_Factory.create(provideSoundsManagerProvider, provideAnalyticsManagerProvider);
    this.soundsViewModelImplProvider = SoundsViewModelImpl_Factory.create(provideSoundsManagerProvider, provideAnalyticsManagerProvider);
    // Capacity 2 matches the two put calls; the raw casts widen each concrete factory to Provider
    // of ViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(KeyboardViewModelImpl.class, (Provider) keyboardViewModelImplProvider).put(SoundsViewModelImpl.class, (Provider) soundsViewModelImplProvider).build();
    // Wrapped last because it needs the finished map; DoubleCheck makes later fragment injections
    // share one factory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(SoundEffectsApplication application) {
    injectSoundEffectsApplication(application);
  }

  // Sets only the activity dispatching injector. A new injector and activity map are built per
  // call, so calling inject twice gives the application a second, equal injector.
  private SoundEffectsApplication injectSoundEffectsApplication(SoundEffectsApplication instance) {
    SoundEffectsApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  // Builder contract: seedInstance rejects null with a NullPointerException through checkNotNull,
  // and build throws IllegalStateException if seedInstance was never called. The other six
  // builders below follow the same rules.
  private final class BootActivitySubcomponentBuilder extends ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent.Builder {
    private BootActivity seedInstance;

    @Override
    public ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BootActivity.class.getCanonicalName() + " must be set");
      }
      return new BootActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BootActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BootActivitySubcomponentImpl implements ActivityModule_ContributeBootActivity$mobile_release.BootActivitySubcomponent {
    /**
     * The builder argument is not read; the subcomponent takes everything it uses from the
     * enclosing component.
     */
    private BootActivitySubcomponentImpl(BootActivitySubcomponentBuilder builder) {

    }

    /**
     * BootActivity receives no fields from this subcomponent, so inject does nothing.
     */
    @Override
    public void inject(BootActivity activity) {
    }
  }

  private final class HomeActivitySubcomponentBuilder extends ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeActivitySubcomponentImpl implements ActivityModule_ContributeHomeActivity$mobile_release.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {

    }

    /**
     * Three entries, one for each fragment class; the same three shared builder providers appear
     * in the Help and Information subcomponents, so any of those activities can host any of the
     * three fragments.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(KeyboardFragment.class, (Provider) keyboardFragmentSubcomponentBuilderProvider).put(SoundsFragment.class, (Provider) soundsFragmentSubcomponentBuilderProvider).put(SoundDialogFragment.class, (Provider) soundDialogFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Each call builds a new injector over a new map; called once per injectHomeActivity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Sets the fragment injector first, then the shared AdsManager and AnalyticsManager. Because
     * those providers are DoubleCheck-wrapped, every HomeActivity instance gets the same two
     * manager objects. Returns the same instance it was given.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectAdsManager(instance, provideAdsManagerProvider.get());
      HomeActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      return instance;
    }
  }

  private final class HelpActivitySubcomponentBuilder extends ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent.Builder {
    private HelpActivity seedInstance;

    @Override
    public ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HelpActivitySubcomponentImpl implements ActivityModule_ContributeHelpActivity$mobile_release.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilder builder) {

    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(KeyboardFragment.class, (Provider) keyboardFragmentSubcomponentBuilderProvider).put(SoundsFragment.class, (Provider) soundsFragmentSubcomponentBuilderProvider).put(SoundDialogFragment.class, (Provider) soundDialogFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    /**
     * Unlike HomeActivity, HelpActivity receives no AdsManager: only the fragment injector and the
     * shared AnalyticsManager.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HelpActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      return instance;
    }
  }

  private final class InformationActivitySubcomponentBuilder extends ActivityModule_ContributeInformationActivity$mobile_release.InformationActivitySubcomponent.Builder {
    private InformationActivity seedInstance;

    @Override
    public ActivityModule_ContributeInformationActivity$mobile_release.InformationActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(InformationActivity.class.getCanonicalName() + " must be set");
      }
      return new InformationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InformationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class InformationActivitySubcomponentImpl implements ActivityModule_ContributeInformationActivity$mobile_release.InformationActivitySubcomponent {
    private InformationActivitySubcomponentImpl(InformationActivitySubcomponentBuilder builder) {

    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(KeyboardFragment.class, (Provider) keyboardFragmentSubcomponentBuilderProvider).put(SoundsFragment.class, (Provider) soundsFragmentSubcomponentBuilderProvider).put(SoundDialogFragment.class, (Provider) soundDialogFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(InformationActivity activity) {
      injectInformationActivity(activity);
    }

    /**
     * Same two fields as HelpActivity: the fragment injector and the shared AnalyticsManager, with
     * no AdsManager.
     */
    private InformationActivity injectInformationActivity(InformationActivity instance) {
      InformationActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      InformationActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      return instance;
    }
  }

  private final class KeyboardFragmentSubcomponentBuilder extends FragmentModule_ContributeKeyboardFragment$mobile_release.KeyboardFragmentSubcomponent.Builder {
    private KeyboardFragment seedInstance;

    @Override
    public FragmentModule_ContributeKeyboardFragment$mobile_release.KeyboardFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(KeyboardFragment.class.getCanonicalName() + " must be set");
      }
      return new KeyboardFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(KeyboardFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class KeyboardFragmentSubcomponentImpl implements FragmentModule_ContributeKeyboardFragment$mobile_release.KeyboardFragmentSubcomponent {
    private KeyboardFragmentSubcomponentImpl(KeyboardFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(KeyboardFragment fragment) {
      injectKeyboardFragment(fragment);
    }

    /**
     * Receives the single shared ViewModelFactory and AdsManager; the factory's map is what lets
     * the fragment obtain a KeyboardViewModelImpl built from the sounds and analytics providers.
     */
    private KeyboardFragment injectKeyboardFragment(KeyboardFragment instance) {
      KeyboardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      KeyboardFragment_MembersInjector.injectAdsManager(instance, provideAdsManagerProvider.get());
      return instance;
    }
  }

  private final class SoundsFragmentSubcomponentBuilder extends FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent.Builder {
    private SoundsFragment seedInstance;

    @Override
    public FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(SoundsFragment.class.getCanonicalName() + " must be set");
      }
      return new SoundsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SoundsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SoundsFragmentSubcomponentImpl implements FragmentModule_ContributeSoundsFragment$mobile_release.SoundsFragmentSubcomponent {
    private SoundsFragmentSubcomponentImpl(SoundsFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SoundsFragment fragment) {
      injectSoundsFragment(fragment);
    }

    /**
     * Identical injection to KeyboardFragment: the same ViewModelFactory and AdsManager objects,
     * so both fragments draw view models from one factory.
     */
    private SoundsFragment injectSoundsFragment(SoundsFragment instance) {
      SoundsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SoundsFragment_MembersInjector.injectAdsManager(instance, provideAdsManagerProvider.get());
      return instance;
    }
  }

  private final class SoundDialogFragmentSubcomponentBuilder extends FragmentModule_ContributeSoundDialogFragment$mobile_release.SoundDialogFragmentSubcomponent.Builder {
    private SoundDialogFragment seedInstance;

    @Override
    public FragmentModule_ContributeSoundDialogFragment$mobile_release.SoundDialogFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(SoundDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new SoundDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SoundDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SoundDialogFragmentSubcomponentImpl implements FragmentModule_ContributeSoundDialogFragment$mobile_release.SoundDialogFragmentSubcomponent {
    private SoundDialogFragmentSubcomponentImpl(SoundDialogFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SoundDialogFragment fragment) {
      injectSoundDialogFragment(fragment);
    }

    /**
     * The dialog gets just the shared SoundsManager, with neither a view-model factory nor any ad
     * or analytics manager.
     */
    private SoundDialogFragment injectSoundDialogFragment(SoundDialogFragment instance) {
      SoundDialogFragment_MembersInjector.injectSoundsManager(instance, provideSoundsManagerProvider.get());
      return instance;
    }
  }

  // appModule is optional and defaults in build; application is required, and build fails without
  // it.
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // Filling a default here is what lets initialize read builder.appModule without a null
      // check.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (application == null) {
        // Thrown when application was never called; the message is the canonical name of
        // Application followed by "must be set".
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull throws a NullPointerException on null, so a null application fails here
      // rather than at build. Returns this so the call can be chained before build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
