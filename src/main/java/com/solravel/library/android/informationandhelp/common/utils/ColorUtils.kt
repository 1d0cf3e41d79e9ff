/*
 * Builds an Iconics drawable for a named icon, tinted and sized in dp; throws when the fragment
 * has no activity.
 */
package com.solravel.library.android.informationandhelp.common.utils

import android.graphics.drawable.Drawable

import androidx.fragment.app.DialogFragment

import com.mikepenz.iconics.IconicsDrawable

fun DialogFragment.createIconColor(icon: String, color: Int, size: Int): Drawable =
    IconicsDrawable(activity!!, icon).color(color).sizeDp(size)
