/*
 * Data the sounds screen renders: the category list for its spinner, and the sounds, each paired
 * with a Boolean flag.
 */
package com.dradetra.app.android.soundeffects.sounds

import com.dradetra.app.android.soundeffects.common.models.Category
import com.dradetra.app.android.soundeffects.common.models.Sound

import io.reactivex.subjects.BehaviorSubject

import kotlin.Pair

interface OutputSoundsViewModel {

    var categories: BehaviorSubject<List<Category>>

    var sounds: BehaviorSubject<List<Pair<Sound, Boolean>>>

}
