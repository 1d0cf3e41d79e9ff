/*
 * Holds one category's id, name and translated label, plus a lock flag; only the lock can change
 * after construction, through setLock, and getLock reports it.
 */
package com.dradetra.app.android.soundeffects.common.models;

public class Category {
	
	// Variables
	private int mId;
	private String mName;
	private String mTranslated;
	private boolean mLock;
	
	// Constructor
	public Category(int id, String name, String translated) {
		this.mId 		= id;
		this.mName 		= name;
		this.mTranslated = translated;
		// Every new category starts unlocked.
		this.mLock		= false;
	}

	// Getter
	public int getId() {
		return mId;
	}
	
	public String getName() {
		return mName;
	}
	
	public String getTranslated() {
		return mTranslated;
	}
	
	public boolean getLock() {
		return mLock;
	}
	
	// Setter
	public void setLock(boolean isLock) {
		this.mLock = isLock;
	}
}
