/*
 * Binds a promo entry from JSON, with every field an optional string; because every parameter has
 * a default, Gson gets a no-arg constructor and absent keys stay null.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoActivityPojo(
    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("params")
    @Expose
    var params: String? = null,

    @SerializedName("title_image")
    @Expose
    var title_image: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("value_type")
    @Expose
    var value_type : String? = null,
    )
