/*
 * Passes a province's id, name and optional code between Android components as a Parcelable.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Province(
    var id: String?,
    var name: String?,
    var code: String? = null
) : Parcelable
