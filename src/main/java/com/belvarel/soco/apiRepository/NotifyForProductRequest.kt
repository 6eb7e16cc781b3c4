/*
 * Suspends while ProductRequest.notifyForProduct sends the given Notify, returning its result.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.Notify

suspend fun notifyForProductRequest(notify:Notify)=
    ProductRequest.notifyForProduct(notify)
