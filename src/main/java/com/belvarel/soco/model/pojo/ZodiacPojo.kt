/*
 * Gson-mapped pair of a newsfeed id and a name, with no Parcel support.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZodiacPojo(
    @Expose
    @SerializedName("newsfeed_id")
    var newsfeedId: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null
)
