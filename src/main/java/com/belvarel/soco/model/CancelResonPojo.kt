/*
 * Describes one cancellation reason as parcelable data; every field except the two var flags is
 * nullable and read-only.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelResonPojo(
    val __v: Int? = null,
    val _id: String? = null,
    val cancellation_reason: String? = null,
    val created_at: String? = null,
    val is_display: Boolean? = false,
    val is_enabled: Boolean? = false,
    val updated_at: String? = null,
    var isChecked: Boolean = false,
    var isEnabled: Boolean = true
) : Parcelable
