package com.belvarel.soco.model.shop_global_search

/**
 * A product category suggested for a search keyword.
 */
data class CategoryItem(
    val id: String? = null,
    val name: String = ""
)
