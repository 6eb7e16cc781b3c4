/*
 * Holds a name and an enable flag mapped to JSON keys, plus a click flag.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BrandAlphabetPojo(
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("enable") var enable: Boolean? = null,
        var isCLicked: Boolean = false
)
