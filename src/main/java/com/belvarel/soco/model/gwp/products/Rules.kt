/*
 * Two specificity flags plus brand, category and product filters; products is a list of product
 * lists.
 */
package com.belvarel.soco.model.gwp.products

data class Rules(
    val is_specific_customer: Boolean?,
    val is_specific_payment: Boolean?,
    val brands: List<Brand>?,
    val categories: List<Category>?,
    val products: List<List<Product>>?,
)
