/*
 * Models a reply carrying only success, message and errorCode, mapped by matching JSON keys and
 * Parcelable.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ResponseNoData(
    @SerializedName("success") @Expose @JvmField var success: Boolean? = false,
    @SerializedName("message") @Expose @JvmField var message: String? = null,
    @SerializedName("errorCode") @Expose @JvmField var errorCode: String? = null
) : Parcelable
