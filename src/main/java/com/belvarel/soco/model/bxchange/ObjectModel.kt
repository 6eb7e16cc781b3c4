package com.belvarel.soco.model.bxchange

import com.google.gson.annotations.SerializedName

/**
 * The object a beauty-exchange history entry refers to: its type (for example "order") and id.
 */
data class ObjectModel(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("id")
    var id: String? = null
)
