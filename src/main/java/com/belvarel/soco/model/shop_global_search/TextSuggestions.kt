package com.belvarel.soco.model.shop_global_search

/**
 * The text suggestions for a search keyword: banners, categories and tags.
 */
data class TextSuggestions(
    val banner: List<BannerItem> = ArrayList(),
    val category: List<CategoryItem> = ArrayList(),
    val tag: List<TagItem> = ArrayList()
)
