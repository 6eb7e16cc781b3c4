package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import rh.r_2

/**
 * Thin wrappers over CollectionsRequest that add no error handling. Failures reach callers just as
 * the request layer reports them.
 */
suspend fun getUserCollectionWishList(queryMap: HashMap<String, String>) =
    CollectionsRequest.getUserCollectionWishList(queryMap)


suspend fun getCollectionDetail(
    collectionId: String,
    map: HashMap<String, String>
): r_2<OnlyData<DetailCollectionData>> = CollectionsRequest.getCollectionDetail(
    collectionId, map
)

suspend fun getRelevantCollection(): r_2<OnlyDataList<DetailCollectionData>> =
    CollectionsRequest.getRelevantCollection()

suspend fun getCollectionLikeData(collectionId: String): r_2<OnlyData<PollingPojo>> =
    CollectionsRequest.getCollectionLikeData(collectionId)


/**
 * Named getProducts but forwards to getRecommendedProducts. The map is passed through as given.
 */
suspend fun getProducts(map: HashMap<String, String>): r_2<OnlyDataList<Product>> =
    CollectionsRequest.getRecommendedProducts(map)


suspend fun getComments(
    newsFeedId: String,
    queryMap: HashMap<String, String>
): r_2<OnlyDataList<CommentPojo>> =
    CollectionsRequest.getComments(newsFeedId, queryMap)
