package com.belvarel.soco.model.shop_global_search

/**
 * The tabs shown for a searched keyword: best seller, new arrival and trending.
 */
data class SearchedTabListData(
    val best_seller: TabData = TabData(),
    val new_arrival: TabData = TabData(),
    val trending: TabData = TabData()
)
