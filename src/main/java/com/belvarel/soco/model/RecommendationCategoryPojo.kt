/*
 * Gson model pairing screen_image_name with category; a key missing from the JSON leaves its field
 * null.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecommendationCategoryPojo(

    @SerializedName("screen_image_name")
    @Expose
    var screenImageName: String?=null,
    @SerializedName("category")
    @Expose
    var category: String?=null
)
