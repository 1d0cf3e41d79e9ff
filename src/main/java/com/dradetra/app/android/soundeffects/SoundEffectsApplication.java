/*
 * Application that stores itself in a static context and, in onCreate, builds the Dagger component
 * and injects the activity injector that activityInjector hands to each activity requesting
 * injection.
 */
package com.dradetra.app.android.soundeffects;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dradetra.app.android.soundeffects.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

public class SoundEffectsApplication extends Application implements HasActivityInjector {

	public static Context context;

	@Inject
	DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

	public SoundEffectsApplication() {
		// Set in the constructor, so the static context is usable before onCreate;
		// AnalyticsManager and PlaySound read it.
		context = this;
	}

	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		DaggerAppComponent.builder().application(this).build().inject(this);
	}

	@Override
	public AndroidInjector<Activity> activityInjector() {
		return activityDispatchingAndroidInjector;
	}

}
