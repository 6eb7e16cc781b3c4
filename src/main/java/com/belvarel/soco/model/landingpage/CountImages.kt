package com.belvarel.soco.model.landingpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How many columns a dynamic banner row shows, per platform.
 */
@Parcelize
data class CountImages(
    val mobile: Int? = null,
    val desktop: Int? = null
) : Parcelable
