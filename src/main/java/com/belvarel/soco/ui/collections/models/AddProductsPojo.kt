/*
 * Holds an optional list of ProductsData, which is null unless set.
 */
package com.belvarel.soco.ui.collections.models

data class AddProductsPojo(
    var products : ArrayList<ProductsData>? = null
)
