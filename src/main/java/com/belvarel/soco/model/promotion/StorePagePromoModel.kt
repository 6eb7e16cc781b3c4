package com.belvarel.soco.model.promotion

import com.belvarel.soco.model.brands.Image

/**
 * One banner of the offline store page: its title, images (the "mobile_web" one is shown), link
 * url and routing info.
 */
data class StorePagePromoModel(
    val title: String? = null,
    val url: String? = null,
    val images: List<Image?>? = null,
    val more_info: PromotionInfo? = null
)
