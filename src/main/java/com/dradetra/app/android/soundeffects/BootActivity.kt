/*
 * Launcher step that runs first on each start. On the first run it stores the default keyboard
 * through the sounds manager and clears the first-boot flag. It then opens Home and finishes, so
 * back does not return here.
 */
package com.dradetra.app.android.soundeffects

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dradetra.app.android.soundeffects.common.managers.main.MainManager
import com.dradetra.app.android.soundeffects.home.HomeActivity

import dagger.android.AndroidInjection

class BootActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val soundsManager = MainManager.instance.provideSoundsManager
        // The default is written before the flag is cleared. A run that stops between the two
        // calls therefore writes the default again on the next start.
        if (soundsManager.isFirstBoot) {
            soundsManager.setKeyboardDefault()
            soundsManager.setFirstBootFalse()
        }

        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
