/*
 * A singleton repository that starts timeline server calls through BaseApplication.doServerCall
 * and hands back a new MutableLiveData for each call, which the callback fills in. The bookmark
 * and helpful actions post the response data, or null on either kind of failure. The
 * recently-reviewed fetch posts a Resource success or error. Callers get the result by observing
 * the returned LiveData.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.BookMarkPojo
import com.belvarel.soco.model.pojo.HelpfullPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

class RecentlyReviewedApiRepository {

    companion object {
        /**
         * Delegates to HOLDER.INSTANCE, so every access through either accessor yields the same
         * object.
         */
        val instanceRecentlyReviewedApiRepository by lazy {
            HOLDER.INSTANCE
        }
        /**
         * JvmName is needed because the property getter already compiles to
         * getInstanceRecentlyReviewedApiRepository, and the two JVM signatures would clash.
         */
        @JvmName("getInstanceRecentlyReviewedApiRepositoryFunction") fun getInstanceRecentlyReviewedApiRepository() = instanceRecentlyReviewedApiRepository
    }

    object HOLDER {
        val INSTANCE = RecentlyReviewedApiRepository()
    }

    fun getBookMark(id:String?): MutableLiveData<BookMarkPojo?> {
        val relatedBookmark = MutableLiveData<BookMarkPojo?>()

        BaseApplication.doServerCall ({
            // String concatenation turns a null id into the text "null" rather than throwing.
            TimelineRequest.actionBookmark("" + id)
        }, object : ServerInterface<OnlyDataMeta<BookMarkPojo>> {
            override fun onCustomError(e: ApiError) {
                relatedBookmark.value=null
            }

            override fun onError(e: Throwable) {
                relatedBookmark.value=null
            }

            override fun onSuccess(data: OnlyDataMeta<BookMarkPojo>) {
                relatedBookmark.value=data.data
            }

        })
        return relatedBookmark
    }

    fun getHelpful(id:String?): MutableLiveData<HelpfullPojo?> {
        val relatedHelpfull = MutableLiveData<HelpfullPojo?>()
        BaseApplication.doServerCall ({
            TimelineRequest.actionHelpFull("" + id)
        }, object : ServerInterface<OnlyDataMeta<HelpfullPojo>> {
            override fun onCustomError(e: ApiError) {
                relatedHelpfull.value=null
            }

            override fun onError(e: Throwable) {
                relatedHelpfull.value=null
            }

            override fun onSuccess(data: OnlyDataMeta<HelpfullPojo>) {
                relatedHelpfull.value=data.data
            }

        })
        return relatedHelpfull
    }

    internal fun recentlyReviewedData(skip:String):MutableLiveData<Resource<List<NewsFeedPojo>?>>{
        val recentlyReviewedPojo=MutableLiveData<Resource<List<NewsFeedPojo>?>>()

        // The query sends a JSON filter string, the caller's skip value, a fixed limit of "10" and
        // the sort key "-created_at", all as strings.
        var map = HashMap<String,String>()
        map["filter"] = "{\"is_new_response\":true}"
        map["skip"] = skip
        map["limit"] = "10"
        map["sort"] = "-created_at"

        BaseApplication.doServerCall({
            TimelineRequest.getTimeline(map)
        },object : ServerInterface<OnlyDataList<NewsFeedPojo>> {
            override fun onCustomError(e: ApiError) {
                // The ApiError message is passed through as is, even when empty, unlike
                // NotifyForProductCallback, which falls back to a generic text.
                recentlyReviewedPojo.value=Resource.error(e.message,null)
            }

            override fun onError(e: Throwable) {
                recentlyReviewedPojo.value=Resource.error("Something went wrong, please try again later.",null)
            }

            override fun onSuccess(data: OnlyDataList<NewsFeedPojo>) {
                // data.data may be null, which yields a success Resource holding a null list, as
                // the declared type allows.
                recentlyReviewedPojo.value=Resource.success(data.data)
            }

        })
        return recentlyReviewedPojo
    }




}
