/*
 * Wraps the database helper with preference-backed flags that control the first launch, default
 * button assignments and category locking. Callers read categories through selectAllCategory,
 * which hides or marks the last three categories depending on two lock steps. selectCategorySounds
 * refuses to return sounds for a locked category while either step is still in place. Each flag
 * reads as true until its set...Passed or setFirstBootFalse method commits false.
 */
package com.dradetra.app.android.soundeffects.sounds;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dradetra.app.android.soundeffects.SoundEffects;

import java.util.ArrayList;
import java.util.List;

public class ManagerSounds {
	// Singleton
	private static ManagerSounds INSTANCE = null;
	
	// Variables
	private SharedPreferences mPreferences;
	
	// Constructor
	private ManagerSounds() {
		// Uses the app-wide default preferences, so the flags are shared with any other code
		// reading the same keys.
		mPreferences = PreferenceManager.getDefaultSharedPreferences(SoundEffects.getContext());
	}
	
	public static ManagerSounds getInstance() {	
		if(INSTANCE == null) {
			INSTANCE = new ManagerSounds();
		}
		
		return INSTANCE;
	}

	public boolean isFirstBoot() {
		return mPreferences.getBoolean("firstBoot", true);
	}
	
	public void setFirstBootFalse() {
		mPreferences.edit().putBoolean("firstBoot", false).commit();
	}
	
	/**
	 * Writes fixed values under the keys attr_button_0 to attr_button_8 and commits them in one
	 * editor transaction.
	 */
	public void setKeyboardDefault() {
		SharedPreferences.Editor editor= mPreferences.edit();
		editor.putInt("attr_button_0", (int)3);
		editor.putInt("attr_button_1", (int)8);
		editor.putInt("attr_button_2", (int)28);
		editor.putInt("attr_button_3", (int)44);
		editor.putInt("attr_button_4", (int)56);
		editor.putInt("attr_button_5", (int)60);
		editor.putInt("attr_button_6", (int)84);
		editor.putInt("attr_button_7", (int)99);
		editor.putInt("attr_button_8", (int)128);
        editor.commit();
	}
	
	public List<Category> selectAllCategory() {
		List<Category> ret = new ArrayList<Category>();
		List<Category> tmp = DBSoundsHelper.getInstance().selectAllCategory();
		
	    // While step 1 is locked, the last three categories are dropped from the list. For
	    // example, with 10 rows only indexes 0 to 6 are kept.
	    if (mPreferences.getBoolean("lockCategoryStep1", true)) {
			for (int i = 0; (i < (tmp.size() - 3)); ++i) {
				ret.add(tmp.get(i));
			}
		} else {
			// ret then shares the freshly queried list, so the locking below marks those same
			// objects.
			ret = tmp;
		}
	    
	    if (mPreferences.getBoolean("lockCategoryStep2", true)) {
		    // Marks the last three entries of ret as locked. Continuing the example, 7 entries
		    // lock indexes 6, 5 and 4; with step 1 passed, 10 entries lock 9, 8 and 7.
		    for (int i = (ret.size() - 1); (i >= (ret.size() - 3)); --i) {
				ret.get(i).setLock(true);
			}
		}
	    
		return ret;
	}
	
	public Category selectCategory(int id) {
		return DBSoundsHelper.getInstance().selectCategory(id);
	}
	
	public List<Sound> selectCategorySounds(Category category) {
		System.out.println("category.getLock = " + category.getLock());
	    // Returns null, not an empty list, when the category is locked and either lock step is
	    // still true; callers must check for null.
	    if((isLockCategoryStep1() || isLockCategoryStep2()) && category.getLock()) {
			return null;
		}
		
		return DBSoundsHelper.getInstance().selectCategorySounds(category.getId());
	}

	public Sound selectSoundById(int id) {
		return DBSoundsHelper.getInstance().selectSoundById(id);
	}
	
	public boolean isLockCategoryStep1() {
		// Both lock checks default to true, so a fresh install starts with both steps locked.
		return mPreferences.getBoolean("lockCategoryStep1", true);
	}
	
	public void setLockCategoryStep1Passed() {
		mPreferences.edit().putBoolean("lockCategoryStep1", false).commit();
	}
	
	public boolean isLockCategoryStep2() {
		return mPreferences.getBoolean("lockCategoryStep2", true);
	}
	
	public void setLockCategoryStep2Passed() {
		mPreferences.edit().putBoolean("lockCategoryStep2", false).commit();
	}
}
