/*
 * Holds one id that Gson maps to the JSON key "_id" and marks with @Expose.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FollowPojo(
    @Expose
    @SerializedName("_id")
    var _id: String? = null
)
