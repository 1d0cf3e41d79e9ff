/*
 * Holds a sound's id, name, url and translated label with its owning Category; every field is set
 * once by the constructor and only read later.
 */
package com.dradetra.app.android.soundeffects.common.models;

public class Sound {
	private int mId;
	private Category mCategory;
	private String mName;
	private String mUrl;
	private String mTranslated;
	
	// Constructor
	public Sound(int id, Category category, String name, String url, String translated) {
		this.mId		 	= id;
		// Keeps the given reference, so setLock on that Category shows through getCategory.
		this.mCategory  	= category;
		this.mName			= name;
		this.mUrl		 	= url;
		this.mTranslated 	= translated;
	}
	
	// Getter
	public int getId() {
		return mId;
	}
	
	public Category getCategory() {
		return mCategory;
	}
	
	public String getName() {
		return mName;
	}
	
	public String getUrl() {
		return mUrl;
	}
	
	public String getTranslated() {
		return mTranslated;
	}
}
