/*
 * Two-way state of the sounds screen: the selected category index.
 */
package com.dradetra.app.android.soundeffects.sounds

import io.reactivex.subjects.BehaviorSubject

interface InputOutputSoundsViewModel {

    var category: BehaviorSubject<Int>

}
