/*
 * Carries a total count that Gson maps from a JSON "total" field.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaginationPojo(

    @SerializedName("total")
    @Expose
    var total: Int? = null
)
