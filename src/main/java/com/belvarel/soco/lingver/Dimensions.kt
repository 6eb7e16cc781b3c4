package com.belvarel.soco.lingver

import android.content.res.Resources

/**
 * This many dp in pixels on the current screen.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
