/*
 * Holds one product category as plain values, with a list of products and a selection flag.
 */
package com.belvarel.soco.ui.bestseller

import com.belvarel.soco.model.product.Product

/**
 * Every field is nullable and defaults to false, null or an empty list.
 */
data class ProductCategory(
        val is_active: Boolean? = false,
        val is_slider_product: Boolean? = false,
        val title: String? = null,
        val label: String? = null,
        val url: String? = null,
        val start_date: String? = null,
        val end_date: String? = null,
        val products: ArrayList<Product>? = arrayListOf(),
        var isSelected: Boolean? = false
)
