package com.dradetra.app.android.soundeffects;

import android.app.Application;
import android.content.Context;

public class SoundEffects extends Application {

	private static Application instance;

	public SoundEffects() {
		instance = this;
	}

	public static Context getContext() {
		return instance;
	}

}
