/*
 * Keyboard screen view model: it publishes the keyboard sound list, records screen activations
 * with analytics, and plays the sound at a requested list index after logging a play event. It
 * keeps its own snapshot of the list. When the sounds manager emits an event, it replaces that
 * snapshot and re-emits it. All subscriptions share one CompositeDisposable, which is cleared with
 * the view model.
 */
package com.dradetra.app.android.soundeffects.keyboard

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.dradetra.app.android.soundeffects.common.managers.SoundsManager
import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager
import com.dradetra.app.android.soundeffects.common.models.Sound
import com.dradetra.app.android.soundeffects.common.utils.PlaySound
import com.solravel.library.android.analytics.events.EventBuilder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class KeyboardViewModelImpl @Inject constructor(private val soundsManager: SoundsManager,
                                                private val analyticsManager: AnalyticsManager)
    : ViewModel(), KeyboardViewModel, InputKeyboardViewModel, OutputKeyboardViewModel {

    /**
     * Snapshot that play indexes into; it is kept equal to the last list pushed to sounds, so an
     * index taken from the shown list points at the same sound here.
     */
    private var _sounds: List<Sound>
    private val _compositeDisposable = CompositeDisposable()

    override var inputs: InputKeyboardViewModel = this
    override var outputs: OutputKeyboardViewModel = this

    override var active: PublishSubject<Pair<String, Activity>> = PublishSubject.create()
    override var play: PublishSubject<Int> = PublishSubject.create()
    /**
     * BehaviorSubject replays the latest list, so a view that subscribes after init still gets the
     * sounds.
     */
    override var sounds: BehaviorSubject<List<Sound>> = BehaviorSubject.create()

    init {

        _sounds = soundsManager.keyboardSounds

        sounds.onNext(_sounds)

        _compositeDisposable.add(active.subscribe { pair ->
            analyticsManager.trackScreen(pair.first, pair.second)
        })

        _compositeDisposable.add(play.subscribe { index ->
            val sound = _sounds[index]
            // Entries whose id is -1 are skipped entirely: no analytics event and no playback.
            if (sound.id != -1) {
                analyticsManager.send(EventBuilder(
                        "Keyboard",
                        "Play",
                        sound.name))
                PlaySound.playSoundFile(sound)
            }
        })

        // Reload screen
        _compositeDisposable.add(soundsManager.events.subscribe {
            _sounds = soundsManager.keyboardSounds
            sounds.onNext(_sounds)
        })

    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the three subscriptions made in init.
        _compositeDisposable.clear()
    }
}
