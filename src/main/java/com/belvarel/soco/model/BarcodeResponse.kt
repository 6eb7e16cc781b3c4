/*
 * Wraps a nullable list of products, which stays null unless set.
 */
package com.belvarel.soco.model

import com.belvarel.soco.model.product.Product

data class BarcodeResponse(
    var soco:List<Product>?=null
)
