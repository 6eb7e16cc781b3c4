/*
 * Sends a product's selection-state change to CartRequest and returns its result unchanged.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.wishlist.SelectUnselectProduct

suspend fun selectUnselectProductsRequest(product: SelectUnselectProduct) =
    CartRequest.selectUnselectProducts(product)
