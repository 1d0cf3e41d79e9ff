/*
 * Converts dp to whole pixels by system density, truncating: 10 dp at 2.75 gives 27.
 */
package com.dradetra.app.android.soundeffects.common.utils

import android.content.res.Resources

fun toPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
