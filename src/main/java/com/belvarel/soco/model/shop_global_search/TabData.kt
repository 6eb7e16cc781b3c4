package com.belvarel.soco.model.shop_global_search

import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.product.Product

/**
 * One tab of the search page: its products and brands.
 */
data class TabData(
    val products: List<Product> = ArrayList(),
    val brands: List<Brands> = ArrayList()
)
