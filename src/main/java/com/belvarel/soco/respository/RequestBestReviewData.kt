package com.belvarel.soco.respository

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.ProductSocoRequest
import rh.r_2

/**
 * The map goes to getSocoProduct unchanged; no paging or filter defaults are added here.
 */
suspend fun requestBestReviewData(map: HashMap<String, String>)
        : r_2<OnlyDataListMeta<Product, CodeMessagePojo>> {
    return ProductSocoRequest.getSocoProduct(map)
}
