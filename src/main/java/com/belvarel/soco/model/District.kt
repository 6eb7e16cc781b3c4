package com.belvarel.soco.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The district sent with an address form: its id, name and code.
 */
@Parcelize
data class District(
    var id: String?,
    var name: String?,
    var code: String? = null
) : Parcelable
