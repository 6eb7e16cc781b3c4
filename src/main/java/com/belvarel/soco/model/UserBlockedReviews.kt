/*
 * Parcelable holder for a nullable blocked_at string and count, read by Gson under those
 * serialized names.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Not a data class, so equals, hashCode and toString ignore both fields.
 */
@Parcelize
class UserBlockedReviews(@Expose
                         @SerializedName("blocked_at")
                         var blockedAt: String? = null,


                         @Expose
                         @SerializedName("count")
                         var count: Int? = null) : Parcelable
