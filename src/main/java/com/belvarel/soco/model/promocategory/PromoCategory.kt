package com.belvarel.soco.model.promocategory

import com.belvarel.soco.model.product.Product

/**
 * The highlights of a category promo page: its sections in display order.
 */
data class PromoCategory(
    val _id: String? = null,
    val name: String? = null,
    val sections: List<PromoSection>? = null
)

/**
 * One section of a category promo page. type is "product" (product holds the items) or "banner"
 * (banner holds the banners); title is the header text.
 */
data class PromoSection(
    val type: String? = null,
    val title: String? = null,
    val product: List<Product>? = null,
    val banner: List<PromoBanner>? = null
)
