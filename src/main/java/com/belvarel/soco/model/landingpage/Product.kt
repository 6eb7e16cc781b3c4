/*
 * Wraps one title value, which may be null when absent.
 */
package com.belvarel.soco.model.landingpage

data class Product(
    val title: ProductListTitle?
)
