/*
 * Parcelable filter state: active defaults to "All Status", and every other field defaults to an
 * empty string.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllStatusFilterPojo(
    var active: String = "All Status",
    var from: String = "",
    var to: String = "",
    var productType: String = "",
    var orderAt: String = "",
) : Parcelable
