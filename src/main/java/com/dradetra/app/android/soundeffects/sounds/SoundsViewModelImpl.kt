/*
 * Backs the sounds screen. It loads the category list once and turns a selected category index
 * into that category's sounds, each paired with a keyboard-sound flag. It also forwards screen
 * views and play requests to analytics and playback. The same object serves as its inputs, outputs
 * and combined view, and every subscription is kept in one composite that is cleared with the view
 * model.
 */
package com.dradetra.app.android.soundeffects.sounds

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.dradetra.app.android.soundeffects.common.managers.SoundsManager
import com.dradetra.app.android.soundeffects.common.managers.analytics.AnalyticsManager
import com.dradetra.app.android.soundeffects.common.models.Category
import com.dradetra.app.android.soundeffects.common.models.Sound
import com.dradetra.app.android.soundeffects.common.utils.PlaySound
import com.solravel.library.android.analytics.events.EventBuilder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class SoundsViewModelImpl @Inject constructor(
        private val soundsManager: SoundsManager,
        private val analyticsManager: AnalyticsManager): ViewModel(), SoundsViewModel,
        InputSoundsViewModel, OutputSoundsViewModel, InputOutputSoundsViewModel {
    override var inputs: InputSoundsViewModel = this
    override var outputs: OutputSoundsViewModel = this
    override var inputsOutputs: InputOutputSoundsViewModel = this

    override var active = PublishSubject.create<Pair<String,Activity>>()
    override var play = PublishSubject.create<Sound>()
    override var categories = BehaviorSubject.create<List<Category>>()
    override var sounds = BehaviorSubject.create<List<Pair<Sound, Boolean>>>()
    /**
     * Holds an index into _categories; emitting the current value again rebuilds the sound list.
     */
    override var category = BehaviorSubject.create<Int>()

    private val _compositeDisposable = CompositeDisposable()

    /**
     * This is declared above the init block so it is already loaded when init indexes into it,
     * because Kotlin runs initializers in source order.
     */
    private var _categories: List<Category> = soundsManager.selectAllCategory()

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    init {
        categories.onNext(_categories)
        _compositeDisposable.add(category.subscribe ({
            // An index of 2 reads the third category, and a null result becomes an empty list, so
            // the view still gets a list.
            val sounds = soundsManager.selectCategorySounds(_categories[it])?: listOf()
            val keyboardSounds = soundsManager.keyboardSounds
            // Pair each sound with whether it is already one of the keyboard sounds
            val items = sounds.map {
                it to keyboardSounds.any { keyboardSound -> keyboardSound.id == it.id }
            }
            this@SoundsViewModelImpl.sounds.onNext(items)
            analyticsManager.incNumberAction()
        }))
        // Selecting the first category at startup gives sounds a value before any input arrives.
        this@SoundsViewModelImpl.category.onNext(0)
        _compositeDisposable.add(active.subscribe({
            analyticsManager.trackScreen(it.first, it.second)
        }))
        _compositeDisposable.add(play.subscribe{
            analyticsManager.send(EventBuilder("Row", "Play", it.name))
            PlaySound.playSoundFile(it)
        })
        // Any manager event emits the current index again, or 0 if there is none, which rebuilds
        // the list with fresh keyboard flags.
        _compositeDisposable.add(soundsManager.events.subscribe{
            this@SoundsViewModelImpl.category.onNext(category.value ?: 0)
        })
    }

}
