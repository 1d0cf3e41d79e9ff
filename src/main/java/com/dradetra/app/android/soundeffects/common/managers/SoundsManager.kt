/*
 * Keeps the user's sound keyboard in default shared preferences: nine slots under attr_button_0 to
 * attr_button_8, each holding a sound id, plus first-boot and category-lock flags. Lookups go
 * through the DBSoundsHelper singleton. Changing a slot emits on events so observers can re-read
 * the keyboard.
 */
package com.dradetra.app.android.soundeffects.common.managers

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

import com.dradetra.app.android.soundeffects.SoundEffectsApplication
import com.dradetra.app.android.soundeffects.common.models.Category
import com.dradetra.app.android.soundeffects.common.models.Sound
import com.dradetra.app.android.soundeffects.protocol.KeyboardState

import io.reactivex.subjects.PublishSubject

class SoundsManager {

    private val _preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(SoundEffectsApplication.context)

    /**
     * A PublishSubject delivers only values emitted after subscription; setKeyboardSound sends 0
     * as a bare change signal.
     */
    var events: PublishSubject<Int> = PublishSubject.create<Int>()

    val isFirstBoot: Boolean
        get() = _preferences.getBoolean("firstBoot", true)

    /**
     * Reads slots 0..8 inclusive in order. A slot that is unset (-1) or names a missing sound
     * becomes a placeholder with id -1, so the list always has nine entries.
     */
    val keyboardSounds: List<Sound>
        get() {
            val sounds = ArrayList<Sound>()
            for (i in 0..8) {
                val id = _preferences.getInt("attr_button_" + i, -1)
                var sound = DBSoundsHelper.getInstance().selectSoundById(id)

                if (sound == null)
                    sound = Sound(-1, null, "", "", "")

                sounds.add(sound)
            }
            return sounds
        }

    /**
     * Same lookup as keyboardSounds, but each slot's id and translated title go into the state's
     * two lists at the slot's index.
     */
    val keyboardState: KeyboardState
        get() {
            val keyboardState = KeyboardState()
            for (i in 0..8) {
                val id = _preferences.getInt("attr_button_" + i, -1)
                var sound = DBSoundsHelper.getInstance().selectSoundById(id)

                if (sound == null)
                    sound = Sound(-1, null, "", "", "")

                keyboardState.ids.add(sound.id)
                keyboardState.titles.add(sound.translated)
            }
            return keyboardState
        }

    /**
     * Both lock flags read as true until false is stored.
     */
    val isLockCategoryStep1: Boolean
        get() = _preferences.getBoolean("lockCategoryStep1", true)

    val isLockCategoryStep2: Boolean
        get() = _preferences.getBoolean("lockCategoryStep2", true)

    fun setFirstBootFalse() {
        _preferences.edit().putBoolean("firstBoot", false).apply()
    }

    fun setKeyboardDefault() {
        val editor = _preferences.edit()
        editor.putInt("attr_button_0", 3)
        editor.putInt("attr_button_1", 8)
        editor.putInt("attr_button_2", 28)
        editor.putInt("attr_button_3", 44)
        editor.putInt("attr_button_4", 56)
        editor.putInt("attr_button_5", 60)
        editor.putInt("attr_button_6", 84)
        editor.putInt("attr_button_7", 99)
        editor.putInt("attr_button_8", 128)
        editor.apply()
    }

    /**
     * The argument is a slot index, not a sound id; an unset slot returns null without querying
     * the database.
     */
    fun getKeyboardSound(id: Int): Sound? {
        var sound: Sound? = null
        val soundId = _preferences.getInt("attr_button_" + id, -1)
        Log.d("getKeyboardSound", "ID = " + id)
        if (soundId != -1)
            sound = DBSoundsHelper.getInstance().selectSoundById(soundId)

        return sound
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so a subscriber
     * reacting to the event already reads the new value.
     */
    fun setKeyboardSound(id: Int, value: Int) {
        val editor = _preferences.edit()
        editor.putInt("attr_button_" + id, value)
        editor.apply()

        events.onNext(0)
    }

    fun selectAllCategory(): List<Category> {
        return DBSoundsHelper.getInstance().selectAllCategory()
    }

    fun selectCategory(id: Int): Category? {
        return DBSoundsHelper.getInstance().selectCategory(id)
    }

    fun selectCategorySounds(category: Category): List<Sound>? {
        return DBSoundsHelper.getInstance().selectCategorySounds(category)
    }

    fun selectSoundById(id: Int): Sound? {
        return DBSoundsHelper.getInstance().selectSoundById(id)
    }
}
