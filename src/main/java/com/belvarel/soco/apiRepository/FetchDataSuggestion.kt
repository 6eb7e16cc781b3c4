/*
 * Suspending pass-through to ProductRequest.getRelatedProductCorutiens with the given map,
 * returning the raw Retrofit Response, whose body type matches what DataSuggestionCallback
 * consumes.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import retrofit2.Response

suspend fun fetchDataSuggestion(
    map: HashMap<String, String>
): Response<OnlyDataListMeta<Product, CodeMessagePojo>> = ProductRequest.getRelatedProductCorutiens(map)
