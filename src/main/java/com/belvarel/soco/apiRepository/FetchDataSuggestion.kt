package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import rh.r_2

/**
 * DataSuggestionCallback checks meta.code and rejects an empty list.
 */
suspend fun fetchDataSuggestion(
    map: HashMap<String, String>
): r_2<OnlyDataListMeta<Product, CodeMessagePojo>> = ProductRequest.getRelatedProductCorutiens(map)
