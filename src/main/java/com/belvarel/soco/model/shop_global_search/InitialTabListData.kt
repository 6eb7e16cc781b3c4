package com.belvarel.soco.model.shop_global_search

/**
 * The tabs shown before anything is searched: new and exclusive, and trending.
 */
data class InitialTabListData(
    val new_exclusive: TabData? = null,
    val trending: TabData? = null
)
