/*
 * Maps a JSON count and object type, with both fields nullable but given non-null defaults.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ArticleContentPojo(

    @SerializedName("count")
    @Expose
    var count: Int? = 0,
    @SerializedName("object_type")
    @Expose
    var object_type: String? = ""
)
