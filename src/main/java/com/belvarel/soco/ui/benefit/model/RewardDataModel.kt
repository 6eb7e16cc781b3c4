/*
 * Holds one reward as Gson reads it from JSON, together with its benefit list and its rules; each
 * property's JSON key comes from the @SerializedName on its backing field.
 */
package com.belvarel.soco.ui.benefit.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON keep these defaults; only benefits is var and can be replaced after parsing.
 */
data class RewardDataModel(

	@field:SerializedName("next")
	val next: String = "",

	@field:SerializedName("benefits")
	var benefits: List<BenefitsItem> = ArrayList(),

	@field:SerializedName("image")
	val image: String = "",

	@field:SerializedName("prev")
	val prev: String = "",

	@field:SerializedName("reward_type_id")
	val rewardTypeId: String = "",

	@field:SerializedName("icon")
	val icon: String = "",

	@field:SerializedName("banner")
	val banner: String = "",

	@field:SerializedName("rules")
	val rules: List<RulesItem> = ArrayList(),

	@field:SerializedName("is_event")
	val isEvent: String = "",

	@field:SerializedName("reward_name")
	val rewardName: String = "",

	@field:SerializedName("name")
	val name: String = "",

	@field:SerializedName("rank")
	val rank: Int = 0,

	@field:SerializedName("_id")
	val id: String = "",

	@field:SerializedName("slug")
	val slug: String = "",

	@field:SerializedName("status")
	val status: Boolean = false
)
