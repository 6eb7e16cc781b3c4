/*
 * Fetches journal content (reviews, articles, polls, videos, poll votes, feed counts and recent
 * orders) from the server and hands each result to the UI as LiveData. Every method creates a
 * fresh MutableLiveData and passes a request lambda plus a ServerInterface callback to
 * BaseApplication.doServerCall. It returns the LiveData at once, before any value is set, and the
 * callback later assigns exactly one value. Most results are wrapped in Resource success or error,
 * but getCount exposes the raw list or null. One shared instance is reached through the
 * companion's lazy property.
 */
package com.belvarel.soco.ui.myjournal.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.ArticleRequest
import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.api.request.PollingRequest
import com.belvarel.soco.api.request.ReviewRequest
import com.belvarel.soco.api.request.VideoRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.ArticlePojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewsFeedCount
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.VideoJournalPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds no state of its own, so calls on the shared instance do not affect each other; each call
 * gets its own LiveData and its own callback.
 */
class MyJournalApiRepository {

    companion object {
        /**
         * Delegates to HOLDER, so the first read creates the repository and later reads return
         * that same object.
         */
        val instanceMyJournalApiRepository: MyJournalApiRepository by lazy {
            HOLDER.INSTANCE
        }
    }

    /**
     * Object initialisation runs once on first access, which keeps INSTANCE single even if the
     * lazy property is bypassed and HOLDER is read directly.
     */
    object HOLDER {
        val INSTANCE = MyJournalApiRepository()
    }

    /**
     * Observers must subscribe to the returned LiveData and wait; it stays empty until one of the
     * three callbacks fires. The map is passed unchanged to ReviewRequest.getAllReviews.
     */
    internal fun getReviewData(map: HashMap<String, String>): MutableLiveData<Resource<ArrayList<ReviewPojo>>> {
        val data = MutableLiveData<Resource<ArrayList<ReviewPojo>>>()

        BaseApplication.doServerCall(
            {
                ReviewRequest.getAllReviews(map)
            },object : ServerInterface<OnlyDataMeta<List<ReviewPojo>>>{

                override fun onSuccess(data1: OnlyDataMeta<List<ReviewPojo>>) {

                    // A reply that parses but carries no data field is treated as a failure. An
                    // empty list still counts as success, so observers must handle zero items
                    // themselves.
                    if(data1.data != null)
                    {
                        // The list is copied into an ArrayList because the declared LiveData type
                        // requires ArrayList rather than List.
                        data.value = Resource.success(ArrayList(data1.data!!))
                    }
                    else
                    {
                        data.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                // Transport or parsing failures get a generic message, and the throwable is
                // dropped, so its cause is not shown to the observer.
                override fun onError(throwable: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                // Errors the server reports are forwarded with the server's own message, unlike
                // the generic text used for exceptions.
                override fun onCustomError(apiError: ApiError) {
                    data.value = Resource.error(apiError.message, null)
                }
            })

        return data
    }

    /**
     * Same flow as getReviewData, using ArticleRequest.getAllArticle with the caller's map.
     */
    internal fun getArticleData(map: HashMap<String, String>): MutableLiveData<Resource<ArrayList<ArticlePojo>>> {
        val data = MutableLiveData<Resource<ArrayList<ArticlePojo>>>()

        BaseApplication.doServerCall(
            {
                ArticleRequest.getAllArticle(map)
            },object : ServerInterface<OnlyDataMeta<List<ArticlePojo>>>{

                override fun onSuccess(data1: OnlyDataMeta<List<ArticlePojo>>) {
                    if(data1.data != null)
                    {
                        data.value = Resource.success(ArrayList(data1.data!!))
                    }
                    else
                    {
                        data.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(throwable: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(apiError: ApiError) {
                    data.value = Resource.error(apiError.message, null)
                }
            })

        return data
    }

    /**
     * Same flow as getReviewData, loading polls through PollingRequest.getAllPolls.
     */
    internal fun getPollingData(map: HashMap<String, String>): MutableLiveData<Resource<ArrayList<PollingPojo>>> {
        val data = MutableLiveData<Resource<ArrayList<PollingPojo>>>()

        BaseApplication.doServerCall(
            {
                PollingRequest.getAllPolls(map)
            },object : ServerInterface<OnlyDataMeta<List<PollingPojo>>>{

                override fun onSuccess(data1: OnlyDataMeta<List<PollingPojo>>) {
                    if(data1.data != null)
                    {
                        data.value = Resource.success(ArrayList(data1.data!!))
                    }
                    else
                    {
                        data.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(throwable: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(apiError: ApiError) {
                    data.value = Resource.error(apiError.message, null)
                }
            })

        return data
    }

    /**
     * Same flow as getReviewData, loading videos through VideoRequest.getAllVideo.
     */
    internal fun getVideoData(map: HashMap<String, String>): MutableLiveData<Resource<ArrayList<VideoJournalPojo>>> {
        val data = MutableLiveData<Resource<ArrayList<VideoJournalPojo>>>()
        BaseApplication.doServerCall(
            {
                VideoRequest.getAllVideo(map)
            },object : ServerInterface<OnlyDataMeta<List<VideoJournalPojo>>>{

                override fun onSuccess(data1: OnlyDataMeta<List<VideoJournalPojo>>) {
                    if(data1.data != null)
                    {
                        data.value = Resource.success(ArrayList(data1.data!!))
                    }
                    else
                    {
                        data.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(throwable: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(apiError: ApiError) {
                    data.value = Resource.error(apiError.message, null)
                }
            })

        return data
    }

    /**
     * Submits the answers in the map through PollingRequest.pollingVotesAnswer and returns the
     * server's updated poll list. The element type allows null, but only a non-null copied list is
     * ever stored on success.
     */
    internal fun pollingVotesAns(map: HashMap<String, String>): MutableLiveData<Resource<ArrayList<PollingPojo>?>> {
        val data = MutableLiveData<Resource<ArrayList<PollingPojo>?>>()

        BaseApplication.doServerCall(
            {
                PollingRequest.pollingVotesAnswer(map)
            }
            ,object : ServerInterface<OnlyDataMeta<List<PollingPojo>>>{

                override fun onSuccess(data1: OnlyDataMeta<List<PollingPojo>>) {
                    if(data1.data != null)
                    {
                        data.value = Resource.success(ArrayList(data1.data!!))
                    }
                    else
                    {
                        data.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(throwable: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(apiError: ApiError) {
                    data.value = Resource.error(apiError.message, null)
                }
            })

        return data
    }

    /**
     * Does not use Resource. The observer gets whatever list the server returned, or null after
     * either kind of failure, so a null value cannot say which failure happened.
     */
    internal fun getCount(): MutableLiveData<List<NewsFeedCount>?> {
        val data = MutableLiveData<List<NewsFeedCount>?>()

        BaseApplication.doServerCall(
            {
                ReviewRequest.getCount()
            }
            ,object : ServerInterface<OnlyDataList<NewsFeedCount>>{

                override fun onSuccess(data1: OnlyDataList<NewsFeedCount>) {
                    data.value = data1.data
                }

                override fun onError(throwable: Throwable) {
                    // Both failure paths publish null rather than leaving the LiveData empty, so
                    // observers are still notified.
                    data.value = null
                }

                override fun onCustomError(apiError: ApiError) {
                    data.value = null
                }
            })

        return data
    }

    /**
     * Takes no arguments; the query is built here and always asks for at most 15 recent orders.
     */
    internal fun getRecentlyBought(): MutableLiveData<Resource<ArrayList<Product>?>> {
        val map = HashMap<String, String>()
        // The limit is sent as the string "15" because the map holds only String values.
        map["limit"] = "15"

        val data = MutableLiveData<Resource<ArrayList<Product>?>>()

        BaseApplication.doServerCall(
            {
                OrderRequest.getRecentOrder(map)
            }
            ,object : ServerInterface<OnlyDataListMeta<Product,CodeMessagePojo>>{

                override fun onSuccess(dataObject: OnlyDataListMeta<Product, CodeMessagePojo>) {
                    // Unlike the other loaders, this one also checks meta: a reply counts as
                    // successful only when meta is present and its code equals StatusCode.SUCCESS.
                    // For example, a non-success code with a full data list still produces an
                    // error.
                    if(dataObject.meta != null && dataObject.meta!!.code == StatusCode.SUCCESS)
                    {
                        // An empty product list is reported as an error here, whereas the other
                        // loaders publish an empty list as success.
                        if (!dataObject.data.isNullOrEmpty()) {
                            data.value = Resource.success(ArrayList(dataObject.data!!))
                        } else {
                            data.value = Resource.error("Something went wrong, please try again later.",null)
                        }
                    }
                    else
                    {
                        data.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(throwable: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(apiError: ApiError) {
                    data.value = Resource.error(apiError.message, null)
                }
            })
        // Returned before the request completes; the value appears only when the server callback
        // runs.
        return data
    }

}
