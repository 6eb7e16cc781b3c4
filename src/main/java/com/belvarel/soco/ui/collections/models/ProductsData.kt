/*
 * Product summary; id and name must be passed, image and manufacture_name default to null.
 */
package com.belvarel.soco.ui.collections.models

data class ProductsData(
    var id: String?,
    var name: String?,
    var image: String? = null,
    var manufacture_name: String? = null
)
