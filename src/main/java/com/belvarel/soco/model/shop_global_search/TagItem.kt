package com.belvarel.soco.model.shop_global_search

/**
 * A tag (skin concern) suggested for a search keyword. It is listed only when both is_filter and
 * is_show_in_search are true.
 */
data class TagItem(
    val id: String? = null,
    val name: String = "",
    val icon: String? = null,
    val is_filter: Boolean? = null,
    val is_show_in_search: Boolean? = null
)
