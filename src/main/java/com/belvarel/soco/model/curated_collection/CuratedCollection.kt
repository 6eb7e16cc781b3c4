/*
 * Maps a curated collection record from JSON through Gson, with each property bound to the
 * snake_case key named in its SerializedName annotation.
 */
package com.belvarel.soco.model.curated_collection

import com.google.gson.annotations.SerializedName

/**
 * The flags record where the collection is active: the home tab, the promo tab, Android and brand
 * collections. position is an Int, while tabHomePosition is a nullable String. sections is the
 * only property without a default value.
 */
data class CuratedCollection(
	@SerializedName("is_active")
	val isActive: Boolean = false,

	@SerializedName("code")
	val code: String = "",

	@SerializedName("object_type")
	val objectType: String = "",

	@SerializedName("name")
	val name: String = "",

	@SerializedName("_id")
	val Id: String = "",

	@SerializedName("object_id")
	val objectId: String = "",

	@SerializedName("slug")
	val slug: String = "",

	@SerializedName("position")
	val position: Int = 0,

	@SerializedName("is_active_in_home_tab")
	val isActiveInHomeTab: Boolean = false,

	@SerializedName("is_active_in_promo_tab")
	val isActiveInPromoTab: Boolean = false,

	@SerializedName("sections")
	val sections: List<SectionsItem>?,

	@SerializedName("is_brand_currated_collections")
	val isBrandCurratedCollections: Boolean = false,

	@SerializedName("is_active_for_android")
	val isActiveForAndroid: Boolean = false,

	@SerializedName("tab_home_position")
	val tabHomePosition: String? = null
)
