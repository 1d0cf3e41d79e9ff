/*
 * Plays asset sounds through one shared MediaPlayer, which each call releases and replaces, so
 * only the latest sound plays.
 */
package com.dradetra.app.android.soundeffects.common.utils

import android.media.AudioManager
import android.media.MediaPlayer

import com.dradetra.app.android.soundeffects.SoundEffectsApplication
import com.dradetra.app.android.soundeffects.common.models.Sound

object PlaySound {

    private var _player: MediaPlayer? = null

    // Plays the sound's file from the assets, stopping the one still playing
    fun playSoundFile(sound: Sound) {
        _player?.release()
        val file = SoundEffectsApplication.context.assets.openFd(sound.url)
        _player = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // The descriptor may be closed once setDataSource returns, so use closes it before
            // playback.
            file.use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            // Synchronous: blocks the calling thread until the file is ready.
            prepare()
            start()
        }
    }
}
