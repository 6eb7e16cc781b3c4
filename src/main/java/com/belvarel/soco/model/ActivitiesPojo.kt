/*
 * Holds one activity entry's content and creation time, mapped from JSON keys content and
 * created_at.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActivitiesPojo(

	@field:Expose
	@field:SerializedName("content")
	var content: String? = null,

	@field:Expose
	@field:SerializedName("created_at")
	var created_at: String? = null
)
