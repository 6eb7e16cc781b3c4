/*
 * Maps the JSON key subtags to a nullable list of Subtags for Gson.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BeautyUserProfilePojo (

	@Expose
	@SerializedName("subtags") var subtags : List<Subtags>? = null
)
