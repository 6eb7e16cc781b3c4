/*
 * Fetches server content related to a set of tags (articles, videos and products) and hands each
 * result to the caller as LiveData. Each method builds a query map with skip, limit and a JSON
 * filter made from the tags. It passes a request lambda and a ServerInterface callback to
 * BaseApplication.doServerCall and returns the LiveData straight away, before any result arrives.
 * The callbacks fill that LiveData later. One shared instance is reached through the companion's
 * lazy property.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.StatusCode
import com.google.gson.JsonArray
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource
import retrofit2.HttpException

class GlossaryApiRepository {

    /**
     * The JVM creates INSTANCE only when HOLDER is first touched, and the lazy property below
     * defers that access until it is first read.
     */
    object HOLDER {
        val INSTANCE = GlossaryApiRepository()
    }

    companion object {
        val instanceGlossaryApiRepository: GlossaryApiRepository by lazy { HOLDER.INSTANCE }
    }

    fun relatedArticlesData(tags: JsonArray): MutableLiveData<List<NewsFeedPojo>> {
        val articlesData = MutableLiveData<List<NewsFeedPojo>>()
        val queryMap = HashMap<String, String>()
        queryMap["skip"] = "0"
        queryMap["limit"] = "6"
        // The tags array is inserted as its JSON text, so ["a","b"] gives
        // {"tags":["a","b"],"type":"article"}.
        queryMap["filter"] = "{\"tags\":" + tags + ",\"type\":\"article\"}"

        BaseApplication.doServerCall({
            TimelineRequest.getRelatedContent(queryMap)
        }, object : ServerInterface<OnlyDataList<NewsFeedPojo>> {
            override fun onSuccess(data: OnlyDataList<NewsFeedPojo>) {
                articlesData.value = data.data
            }

            // A server-reported error posts null, so observers must handle a null list as well as
            // an empty one.
            override fun onCustomError(e: ApiError) {
                articlesData.value = null
            }

            // Only an HTTP 401 has an effect here, logging the user out; any other failure leaves
            // the value unset, so observers receive nothing.
            override fun onError(e: Throwable) {
                if (e is HttpException) {
                    val statusCode = e.code()
                    if (statusCode == StatusCode.UNAUTHORIZED) {
                        BaseApplication.prefHelper.logoutUser()
                    }
                }

            }
        })

        return articlesData
    }

    fun relatedVideosData(tags: JsonArray): MutableLiveData<List<NewsFeedPojo>> {
        val videoData = MutableLiveData<List<NewsFeedPojo>>()
        val queryMap = HashMap<String, String>()
        queryMap["skip"] = "0"
        queryMap["limit"] = "6"
        // Same query as relatedArticlesData except that the type is video, so ["a"] gives
        // {"tags":["a"],"type":"video"}.
        queryMap["filter"] = "{\"tags\":" + tags + ",\"type\":\"video\"}"

        BaseApplication.doServerCall({
            TimelineRequest.getRelatedContent(queryMap)
        }, object : ServerInterface<OnlyDataList<NewsFeedPojo>> {
            override fun onSuccess(data: OnlyDataList<NewsFeedPojo>) {
                videoData.value = data.data
            }

            override fun onCustomError(e: ApiError) {
                videoData.value = null
            }

            override fun onError(e: Throwable) {
                if (e is HttpException) {
                    val statusCode = e.code()
                    if (statusCode == StatusCode.UNAUTHORIZED) {
                        BaseApplication.prefHelper.logoutUser()
                    }
                }

            }
        })

        return videoData
    }

    /**
     * Unlike the two methods above, this one wraps its outcome in Resource, so every error path
     * still emits a value.
     */
    fun relatedProductsData(tags: JsonArray): MutableLiveData<Resource<List<Product>>> {
        val productsData = MutableLiveData<Resource<List<Product>>>()
        val queryMap = HashMap<String, String>()
        queryMap["skip"] = "0"
        queryMap["limit"] = "10"
        // The dollar sign is escaped so Kotlin does not read it as a string template, and
        // ["a","b"] gives {"tags.name":{"$in":["a","b"]}}, matching any product with one of those
        // tag names.
        queryMap["filter"] = "{\"tags.name\":{\"\$in\":" + tags + "}}"

        BaseApplication.doServerCall({
            ProductRequest.getRelatedProductCorutiens(queryMap)
        }, object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
            override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                productsData.value = Resource.success(data.data)
            }

            // Custom and transport errors both emit the same fixed message with no data; 401
            // responses get no special logout handling here.
            override fun onCustomError(e: ApiError) {
                productsData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onError(e: Throwable) {
                productsData.value =
                    Resource.error("Something went wrong, please try again later.", null)

            }
        })

        return productsData
    }
}
