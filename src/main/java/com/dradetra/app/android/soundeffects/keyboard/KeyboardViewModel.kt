/*
 * Splits the keyboard view model into an inputs side and an outputs side.
 */
package com.dradetra.app.android.soundeffects.keyboard

interface KeyboardViewModel {
    val inputs: InputKeyboardViewModel
    val outputs: OutputKeyboardViewModel
}
