/*
 * Read side of the keyboard view model: the current keyboard sound list.
 */
package com.dradetra.app.android.soundeffects.keyboard

import com.dradetra.app.android.soundeffects.common.models.Sound

import io.reactivex.subjects.BehaviorSubject

interface OutputKeyboardViewModel {

    var sounds: BehaviorSubject<List<Sound>>

}
