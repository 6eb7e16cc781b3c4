package com.belvarel.soco.model.shop_global_search

import com.belvarel.soco.model.promotion.PromotionInfo

/**
 * A promotion banner suggested for a search keyword.
 */
data class BannerItem(
    val title: String? = null,
    val url: String? = null,
    val more_info: PromotionInfo? = null,
    val location: String? = null
)
