/*
 * Gson wrapper pairing a "data" list with "meta" of type M; data starts as an empty list.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnlyData<T, M>(
    @field:Expose @field:SerializedName("data") var data: List<T>? = ArrayList(),
    @field:Expose @field:SerializedName("meta") var meta: M? = null
)
