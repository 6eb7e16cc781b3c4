/*
 * Performs the people-also-buy request for the id given at construction, as a suspending call that
 * returns the raw Retrofit response.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product

import retrofit2.Response

internal class PeopleAlsoBuyFetcher(private val id: String) {
    suspend fun fetch(): Response<OnlyDataListMeta<Product, CodeMessagePojo>> =
        OrderRequest.getPeopleAlsoBuy(id)
}
