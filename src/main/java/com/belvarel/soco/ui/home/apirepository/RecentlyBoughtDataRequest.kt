/*
 * Suspending call that passes the query map to OrderRequest.getRecentOrder and returns the
 * Retrofit Response as is, leaving status and body checks to the caller.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import retrofit2.Response

suspend fun recentlyBoughtDataRequest(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
    return OrderRequest.getRecentOrder(map)
}
