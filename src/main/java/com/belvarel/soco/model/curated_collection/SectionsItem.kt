package com.belvarel.soco.model.curated_collection

import com.belvarel.soco.model.banner.BrandBanner
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promocategory.PromoMoreInfo
import com.google.gson.annotations.SerializedName

/**
 * One section of a curated collection: type "product" lists products (with a see-more link),
 * type "banner" lists banners.
 */
data class SectionsItem(
	@SerializedName("type")
	val type: String? = null,

	@SerializedName("product")
	val product: List<Product>? = null,

	@SerializedName("banner")
	val banner: List<BrandBanner>? = null,

	@SerializedName("more_info")
	val moreInfo: PromoMoreInfo? = null,

	@SerializedName("see_more_url")
	val seeMoreUrl: String = ""
)
