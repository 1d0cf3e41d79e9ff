package com.dradetra.app.android.soundeffects.sounds

import io.reactivex.subjects.BehaviorSubject

interface InputputOutputSoundsViewModel {

    var category: BehaviorSubject<Int>

}
