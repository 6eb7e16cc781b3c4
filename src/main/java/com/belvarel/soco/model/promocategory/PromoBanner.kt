package com.belvarel.soco.model.promocategory

import com.belvarel.soco.model.banner.Image

/**
 * One banner of a category promo page. banner_type is "main", "hero", "mini", "tiny_banner" or a
 * twin banner type; url is the fallback link when more_info leads nowhere.
 */
data class PromoBanner(
    val banner_type: String? = null,
    val image: Image? = null,
    val url: String? = null,
    val more_info: PromoMoreInfo? = null
)
