/*
 * Subjects for pushing in the active screen with its activity, and a tapped key index.
 */
package com.dradetra.app.android.soundeffects.keyboard

import android.app.Activity
import io.reactivex.subjects.PublishSubject
import kotlin.Pair

interface InputKeyboardViewModel {
    var active: PublishSubject<Pair<String, Activity>>
    var play: PublishSubject<Int>
}
