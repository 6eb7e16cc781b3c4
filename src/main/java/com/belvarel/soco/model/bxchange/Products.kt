/*
 * Gson-mapped product record whose background defaults to a new Background object rather than
 * null.
 */
package com.belvarel.soco.model.bxchange

import com.google.gson.annotations.SerializedName

data class Products(
        @SerializedName("_id") var Id : String? = null,
        @SerializedName("name") var name : String? = null,
        @SerializedName("background") var background : Background? = Background()
)
