/*
 * Holds a session record with a success flag; only success has an explicit JSON key and @Expose,
 * the rest keep their Kotlin names.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Sessions(
    @Expose
    @SerializedName("success")
    var success: Boolean? = null,
    val __v: Int?,
    val _id: String?,
    val created_at: String?,
    val session_id: String?,
    val source: String?,
    val updated_at: String?
)
