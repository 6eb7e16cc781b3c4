/*
 * Gson model for the JSON keys "user" and "has_liked"; a key missing from the JSON leaves its
 * property null.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewPollingFeedLikePojo (
    @Expose
    @SerializedName("user")
    var user: UserPojo? = null,
    @Expose
    @SerializedName("has_liked") var hasLiked: Boolean? = null

)
