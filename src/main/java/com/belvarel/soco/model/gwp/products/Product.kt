/*
 * Identifies a product by two ids, name, combination and variant, plus its Brand.
 */
package com.belvarel.soco.model.gwp.products

data class Product(
    val _id: String?,
    val id: Int?,
    val name: String?,
    val combination_id: String?,
    val variant: String?,
    val brand: Brand?
)
