/*
 * Events the sounds screen pushes into its view model: a screen activation carrying a name and
 * activity, and a sound to play.
 */
package com.dradetra.app.android.soundeffects.sounds

import android.app.Activity

import com.dradetra.app.android.soundeffects.common.models.Sound

import io.reactivex.subjects.PublishSubject

import kotlin.Pair

interface InputSoundsViewModel {

    var active: PublishSubject<Pair<String, Activity>>

    var play: PublishSubject<Sound>

}
