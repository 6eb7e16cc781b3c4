/*
 * Holds one entry of a reward's rules array as Gson reads it, with counts and points as integers
 * that default to zero.
 */
package com.belvarel.soco.ui.benefit.model

import com.google.gson.annotations.SerializedName

data class RulesItem(

	@field:SerializedName("gt_count")
	val gtCount: Int = 0,

	@field:SerializedName("name_slug")
	val nameSlug: String = "",

	@field:SerializedName("action_id")
	val actionId: String = "",

	@field:SerializedName("name")
	val name: String = "",

	@field:SerializedName("gt_point")
	val gtPoint: Int = 0
)
