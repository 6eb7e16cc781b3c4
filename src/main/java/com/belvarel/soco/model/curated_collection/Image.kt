/*
 * Holds the desktop and mobile image strings that Gson binds from JSON.
 */
package com.belvarel.soco.model.curated_collection

import com.google.gson.annotations.SerializedName

data class Image(

	@SerializedName("desktop")
	val desktop: String = "",

	@SerializedName("mobile")
	val mobile: String = ""
)
