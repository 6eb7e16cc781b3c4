/*
 * Parcelable pair of desktop and mobile image strings, either possibly null.
 */
package com.belvarel.soco.ui.bestseller

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    val desktop: String?,
    val mobile: String?
) : Parcelable
