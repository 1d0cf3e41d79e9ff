/*
 * Sounds view model contract, grouped into inputs, outputs and the two-way category state.
 */
package com.dradetra.app.android.soundeffects.sounds

interface SoundsViewModel {

    val inputs : InputSoundsViewModel

    val outputs : OutputSoundsViewModel

    val inputsOutputs : InputOutputSoundsViewModel

}
