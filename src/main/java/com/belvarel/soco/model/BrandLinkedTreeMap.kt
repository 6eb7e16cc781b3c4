/*
 * Maps a JSON reply holding a success flag and string keys to ManufacturerPojo lists.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class BrandLinkedTreeMap(
        @Expose @SerializedName("success") var success: Boolean = false,
        @Expose @SerializedName("data") var data: LinkedTreeMap<String, List<ManufacturerPojo>>? = null
)
