/*
 * Holds two lists, ids and titles; the references are fixed, the contents mutable.
 */
package com.dradetra.app.android.soundeffects.protocol

class KeyboardState {
    val ids = ArrayList<Int>()
    val titles = ArrayList<String>()
}
