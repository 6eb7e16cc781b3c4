/*
 * Maps a background setting from JSON as an Image plus type and value strings.
 */
package com.belvarel.soco.model.curated_collection

import com.google.gson.annotations.SerializedName

data class CustomBackground(

	@SerializedName("image")
	val image: Image,

	@SerializedName("type")
	val type: String = "",

	@SerializedName("value")
	val value: String = ""
)
