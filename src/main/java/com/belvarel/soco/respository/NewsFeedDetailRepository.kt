/*
 * Singleton repository that wraps server calls made through BaseApplication.doServerCall for a
 * news-feed detail screen. Each fetch method creates a new MutableLiveData, starts the call, and
 * returns the empty LiveData at once; a ServerInterface callback later sets it to a Resource
 * success or error. getCartCount works differently: it returns nothing and posts its result as a
 * NotifEvent on the default EventBus. Because the callbacks assign `.value`, LiveData requires
 * them to run on the main thread.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.DetailRequest
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.utils.Resource
import org.greenrobot.eventbus.EventBus

class NewsFeedDetailRepository {
    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE on first access, and HOLDER creates its instance
         * when first touched, so every caller shares one repository.
         */
        val instanceNewsFeedDetailRepository: NewsFeedDetailRepository by lazy { HOLDER.INSTANCE }
        /**
         * The property already compiles to a Java getter named
         * getInstanceNewsFeedDetailRepository, so this function needs a different JVM name to
         * avoid a signature clash.
         */
        @JvmName("getInstanceNewsFeedDetailRepositoryFunction") fun getInstanceNewsFeedDetailRepository() = instanceNewsFeedDetailRepository

    }


    /**
     * Callers get no return value; subscribers listening for the "key_total_cart_items_count" key
     * receive the count.
     */
    fun getCartCount() {
        BaseApplication.doServerCall(
            {
                ProductRequest.getCartCount(BaseApplication.prefHelper.token)
            },
            object : ServerInterface<OnlyDataMeta<Any>> {
                override fun onSuccess(data: OnlyDataMeta<Any>) {
                    // All three checks must pass. The cast assumes the payload arrives as a
                    // Double, and toInt truncates, so 3.0 posts 3 and 2.9 posts 2.
                    if (data.data != null && data.code == StatusCode.SUCCESS && data.isSuccessful) {
                        // Broadcast the new cart item count on the event bus
                        EventBus.getDefault()
                            .post(
                                NotifEvent(
                                    (data.data as Double).toInt(),
                                    "key_total_cart_items_count"
                                )
                            )
                    }
                }

                // Both failure paths post nothing, so subscribers keep whatever count they last
                // received.
                override fun onError(e: Throwable) {
                }

                override fun onCustomError(e: ApiError) {

                }
            }
        )
    }

    /**
     * The caller's map is passed unchanged as the query, so paging and sorting are left to the
     * caller.
     */
    fun getCommentLevel(map: HashMap<String, String>): MutableLiveData<Resource<List<CommentPojo>>> {
        // Each call gets its own LiveData, so observers of an earlier call never see this result.
        val mutableLiveData = MutableLiveData<Resource<List<CommentPojo>>>()
        BaseApplication.doServerCall(
            { TimelineRequest.getCommentLevel1(map) },
            object : ServerInterface<OnlyDataList<CommentPojo>> {
                override fun onSuccess(data: OnlyDataList<CommentPojo>) {
                    if (data.success) {
                        mutableLiveData.value = Resource.success(data.data)
                    } else {
                        mutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    // Server-side errors pass their own message through, while transport failures
                    // above get the generic text.
                    mutableLiveData.value = Resource.error(e.message, null)
                }
            }
        )
        return mutableLiveData
    }

    fun getCommentLevel1(newsFeedId: String): MutableLiveData<Resource<List<CommentPojo>>> {
        val mutableLiveData = MutableLiveData<Resource<List<CommentPojo>>>()
        // The query is fixed: one page of 10 comments, page "0", sorted by the "-created_at" value
        // exactly as written.
        val hashMap = HashMap<String, String>()
        hashMap["sort"] = "-created_at"
        hashMap["per_page"] = "10"
        hashMap["page"] = "0"
        // Concatenating with "" yields the same string as newsFeedId.
        hashMap["newsfeed_id"] = "" + newsFeedId
        BaseApplication.doServerCall(
            {
                TimelineRequest.getComments(hashMap)
            },
            object : ServerInterface<OnlyDataList<CommentPojo>> {
                override fun onSuccess(data: OnlyDataList<CommentPojo>) {
                    if (data.success) {
                        mutableLiveData.value = Resource.success(data.data)
                    } else {
                        mutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    mutableLiveData.value = Resource.error(e.message, null)
                }
            }
        )
        return mutableLiveData
    }

    fun getNewsFeedDetail(newsFeedId: String): MutableLiveData<Resource<NewsFeedPojo>> {
        val mutableLiveData = MutableLiveData<Resource<NewsFeedPojo>>()
        BaseApplication.doServerCall(
            { DetailRequest.getDetailRequest(newsFeedId) },
            object : ServerInterface<OnlyDataMeta<NewsFeedPojo>> {
                // Only isSuccessful is checked here, unlike getCartCount, so a success Resource
                // can carry null data.
                override fun onSuccess(data: OnlyDataMeta<NewsFeedPojo>) {
                    // An unsuccessful response gets the generic error message.
                    if (data.isSuccessful) {
                        mutableLiveData.value = Resource.success(data.data)
                    } else {
                        mutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    mutableLiveData.value = Resource.error(e.message, null)
                }
            }
        )
        return mutableLiveData
    }

    /**
     * The object is initialized on first access, which gives the lazy singleton above its single
     * instance.
     */
    object HOLDER {
        val INSTANCE = NewsFeedDetailRepository()
    }

}
