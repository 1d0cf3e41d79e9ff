/*
 * Tells the sounds adapter's listener whether a row or its button was tapped.
 */
package com.dradetra.app.android.soundeffects.sounds.adapters

enum class ModeType { Item, Button }
