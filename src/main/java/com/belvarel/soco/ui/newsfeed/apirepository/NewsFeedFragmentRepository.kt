/*
 * Fetches newsfeed content, banners and floating-button entries from the server, and sends like,
 * helpful, bookmark and scroll-read actions. Each public method builds its own query map or JSON
 * body and passes a request lambda plus a ServerInterface callback to
 * BaseApplication.doServerCall. It then returns a fresh MutableLiveData at once, and a callback
 * fills it when the call finishes. Banner, floating, helpful and bookmark results become null on
 * any failure. Feed, like and scroll results are wrapped in Resource, so observers get an error
 * message instead. The class keeps no state of its own, so calls are independent and may run in
 * any order.
 */
package com.belvarel.soco.ui.newsfeed.apirepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.newsFeed.NewsfeedSemua
import com.belvarel.soco.model.pojo.BookMarkPojo
import com.belvarel.soco.model.pojo.HelpfullPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource
import kotlin.Pair

class NewsFeedFragmentRepository {
    /**
     * Holder object whose INSTANCE the JVM creates only on first access to HOLDER, which here
     * happens through the companion's lazy delegate.
     */
    object HOLDER {
        val INSTANCE = NewsFeedFragmentRepository()
    }

    /**
     * Requests active banners for the expert-review location, sorted by their order field, and
     * emits the list wrapper unchanged.
     */
    fun getExpertUserBannerData(): MutableLiveData<OnlyDataList<NewsFeedFlotingModel>> {
        val mutableLiveData = MutableLiveData<OnlyDataList<NewsFeedFlotingModel>>()
        val data = HashMap<String, String>()
        // The filter is a JSON string sent as one query value, not a parsed object.
        data["filter"] = "{\"location\":\"expert-review-page\",\"status\":\"active\"}"
        data["sort"] = "order"
        BaseApplication.doServerCall({
            HomeRequest.getExpertUserBannerData(data)
        }, object : ServerInterface<OnlyDataList<NewsFeedFlotingModel>> {
            override fun onSuccess(data: OnlyDataList<NewsFeedFlotingModel>) {
                mutableLiveData.value = data
            }

            // Both failure paths publish null, so observers must treat null as "no banners" rather
            // than waiting for a retry.
            override fun onError(e: Throwable) {
                mutableLiveData.value = null
            }

            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = null
            }

        })
        return mutableLiveData
    }

    /**
     * Requests voucher banners for one location. Unlike the expert banner call it sends no status
     * filter and no sort.
     */
    fun getVoucherBannerData(): MutableLiveData<OnlyDataList<NewsFeedFlotingModel>> {
        val mutableLiveData = MutableLiveData<OnlyDataList<NewsFeedFlotingModel>>()
        val data = HashMap<String, String>()
        data["filter"] = "{\"location\":\"soco-beauty-star-benefit-voucher\"}"
        BaseApplication.doServerCall({
            HomeRequest.getVoucherBannerData(data)
        }, object : ServerInterface<OnlyDataList<NewsFeedFlotingModel>> {
            override fun onSuccess(data: OnlyDataList<NewsFeedFlotingModel>) {
                mutableLiveData.value = data
            }

            override fun onError(e: Throwable) {
                mutableLiveData.value = null
            }

            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = null
            }

        })
        return mutableLiveData
    }


    /**
     * Requests floating-button entries for the given location. The fields list limits the response
     * to the properties the button needs, including nested more_info keys in dot notation.
     */
    fun floatingButtonData(): MutableLiveData<OnlyDataList<NewsFeedFlotingModel>> {
        val mutableLiveData = MutableLiveData<OnlyDataList<NewsFeedFlotingModel>>()
        val data = HashMap<String, String>()
        data["filter"] = "{\"location\":\"apps-mgm\",\"status\":\"active\"}"
        data["fields"] =
            "_id,apply_for,created_from,image,mobile_locations,more_info.code,more_info.great_mission_landing_page,more_info.page_type,more_info.value_type,name,screen_type,status,url"
        // Sent alongside the active status inside filter, so the server receives status in two
        // places.
        data["status"] = "true"
        data["sort"] = "order"
        BaseApplication.doServerCall({
            HomeRequest.getFloatingData(data)
        }, object : ServerInterface<OnlyDataList<NewsFeedFlotingModel>> {
            override fun onSuccess(data: OnlyDataList<NewsFeedFlotingModel>) {
                mutableLiveData.value = data
            }

            override fun onError(e: Throwable) {
                mutableLiveData.value = null
            }

            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = null
            }

        })
        return mutableLiveData
    }

    /**
     * Toggles or reports the helpful action for one post and emits only the inner data of the meta
     * wrapper.
     */
    fun getHelpful(id: String?): MutableLiveData<HelpfullPojo> {
        val mutableLiveData = MutableLiveData<HelpfullPojo>()
        BaseApplication.doServerCall({
            // String concatenation turns a null id into the text "null", so a null argument still
            // produces a request rather than an exception.
            TimelineRequest.actionHelpFull("" + id)
        }, object : ServerInterface<OnlyDataMeta<HelpfullPojo>> {
            override fun onSuccess(data: OnlyDataMeta<HelpfullPojo>) {
                mutableLiveData.value = data.data
            }

            override fun onError(e: Throwable) {
                mutableLiveData.value = null
            }

            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = null
            }

        })
        return mutableLiveData
    }

    /**
     * Same flow as getHelpful but for bookmarks: inner data on success, null on either failure.
     */
    fun getBookMark(id: String?): MutableLiveData<BookMarkPojo> {
        val mutableLiveData = MutableLiveData<BookMarkPojo>()
        BaseApplication.doServerCall({
            TimelineRequest.actionBookmark("" + id)
        }, object : ServerInterface<OnlyDataMeta<BookMarkPojo>> {
            override fun onSuccess(data: OnlyDataMeta<BookMarkPojo>) {
                mutableLiveData.value = data.data
            }

            override fun onError(e: Throwable) {
                mutableLiveData.value = null
            }

            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = null
            }

        })
        return mutableLiveData
    }

    /**
     * Loads the revamped feed for the "semua" or "Video" tab. The Pair carries filterPostSend back
     * so an observer can tell which tab a late response belongs to.
     */
    fun getNewsFeedFromApi(
        page: Int, filterPostSend: String
    ): MutableLiveData<Resource<Pair<String, NewsfeedSemua?>>> {
        val data = HashMap<String, String>()
        data["sort"] = "-created_at"

        data["fields"] =
            "tags,id,actor_id,owner_id,object_id,object_type,slug,post_title,post_date,youtube_id,owner,_id,total_likes,total_comments"
        // Any other filterPostSend value sends no filter at all, leaving selection to the server
        // default.
        if (filterPostSend == "semua") {
            // The dollar sign is escaped so Kotlin does not treat $in as a string template. The
            // server receives the literal $in operator.
            data["filter"] =
                "{\"object_type\":{\"\$in\":[\"article\",\"video\",\"review\",\"collection\"]},\"type\":\"recent\",\"is_not_product_detail\":true,\"is_revamp\":true}"
        }
        // Only the Video tab pages its results. For example, page 8 is sent unchanged as skip "8"
        // with limit "4", while "semua" sends neither key.
        if (filterPostSend == "Video") {
            data["filter"] =
                "{\"object_type\":{\"\$in\":[\"video\"]},\"type\":\"recent\",\"is_not_product_detail\":true,\"is_revamp\":true}"
            data["skip"] = page.toString()
            data["limit"] = "4"
        }

        val mutableLiveData = MutableLiveData<Resource<Pair<String, NewsfeedSemua?>>>()
        BaseApplication.doServerCall({
            TimelineRequest.getNewsFeedFromApi(data)
        }, object : ServerInterface<OnlyData<NewsfeedSemua>> {
            override fun onSuccess(data: OnlyData<NewsfeedSemua>) {
                // data.data may be null here, which the nullable NewsfeedSemua in the Pair allows.
                mutableLiveData.value = Resource.Companion.success(Pair(filterPostSend, data.data))

            }

            // Transport or parse failures get a fixed user-facing message. Server-reported
            // failures below pass through the ApiError message instead.
            override fun onError(e: Throwable) {
                mutableLiveData.value =
                    Resource.Companion.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableLiveData.value =
                    Resource.Companion.error(e.message, null)
            }

        })
        return mutableLiveData
    }

    /**
     * Loads one page of a category feed. page is sent as skip without scaling, so callers pass an
     * item offset: page 20 with the default limit asks for items after the first 20, ten at a
     * time.
     */
    internal fun getNewsFeeds(
        page: Int, filterPostSend: String, newsfeedId: String?, limit: Int = 10
    ): MutableLiveData<Resource<Pair<String, MutableList<NewsFeedPojo>>>> {
        val data = HashMap<String, String>()
        data["skip"] = page.toString()
        data["limit"] = limit.toString()
        data["sort"] = "-created_at"

        data["fields"] =
            "tags,id,actor_id,owner_id,object_id,object_type,slug,post_title,post_date,youtube_id,owner,_id,total_likes,total_comments"

        // The when has no else branch, so an unmatched category sends skip, limit, sort and fields
        // but no filter.
        when (filterPostSend) {
            "Artikel" -> {
                data["filter"] =
                    "{\"object_type\":{\"\$in\":[\"article\"]},\"is_new_response\":true , \"type\":\"recent\",\"is_revamp\":true}"
            }
            "Collection" -> {
                data["filter"] =
                    "{\"object_type\":{\"\$in\":[\"collection\"]},\"type\":\"recent\",\"isGroupedReshare\":true,\"is_not_product_detail\":true,\"is_new_response\":true ,\"is_revamp\":true}"
            }
            "youtube_reels" -> {
                // With an id, the reels filter adds an _id condition on the short_video object
                // type. The id is interpolated directly into the JSON text.
                if (newsfeedId != null) {
                    data["filter"] =
                        "{\"object_type\":{\"\$in\":[\"short_video\"]},\"type\":\"recent\",\"is_not_product_detail\":true,\"is_revamp\":true,\"_id\":\"$newsfeedId\"}"
                } else {
                    data["filter"] =
                        "{\"object_type\":{\"\$in\":[\"short_video\"]},\"type\":\"recent\",\"is_not_product_detail\":true,\"is_revamp\":true}"
                }
            }
            "Review" -> {
                data["filter"] =
                    "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true, \"type\":\"recent\",\"is_revamp\":true}"
            }
        }


        val mutableLiveData = MutableLiveData<Resource<Pair<String, MutableList<NewsFeedPojo>>>>()
        BaseApplication.doServerCall({
            // Uses a different request than getNewsFeedFromApi and expects a list wrapper rather
            // than a single object.
            TimelineRequest.getHome(data)
        }, object : ServerInterface<OnlyDataList<NewsFeedPojo>> {
            override fun onSuccess(data: OnlyDataList<NewsFeedPojo>) {
                mutableLiveData.value = Resource.Companion.success(
                    Pair(
                        filterPostSend, data.data!!.toMutableList()
                    )
                )

            }

            override fun onError(e: Throwable) {
                mutableLiveData.value =
                    Resource.Companion.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableLiveData.value =
                    Resource.Companion.error(e.message, null)
            }

        })
        return mutableLiveData
    }

    /**
     * Sends the like/unlike toggle for one post and emits the updated like data wrapped in
     * Resource.
     */
    fun likeUnlikeNewsFeed(newsFeedId: String): MutableLiveData<Resource<NewNewsFeedLikePojo>> {
        val mutableLiveData = MutableLiveData<Resource<NewNewsFeedLikePojo>>()
        BaseApplication.doServerCall({
            TimelineRequest.actionLikeUnlike(newsFeedId)
        }, object : ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
            override fun onSuccess(data: OnlyDataMeta<NewNewsFeedLikePojo>) {
                mutableLiveData.value = Resource.Companion.success(data.data)
            }

            override fun onError(e: Throwable) {
                mutableLiveData.value =
                    Resource.Companion.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableLiveData.value =
                    Resource.Companion.error(e.message, null)
            }

        })
        return mutableLiveData
    }

    /**
     * Reports that the user read a post by scrolling. The body nests newsfeed_id and
     * scrolled_from_top under object, next to the verb "read", object_type and is_scrolled true.
     */
    internal fun sendScrollData(filterPostSend: String?, newsfeedId: String?, scrolledFromTop: String?): MutableLiveData<Resource<Boolean?>> {
        val mutableLiveData = MutableLiveData<Resource<Boolean?>>()

        val data = JsonObject()
        val object1 = JsonObject()
        data.addProperty("verb", "read")
        // Gson's addProperty stores a null String as JsonNull, so null arguments appear as JSON
        // nulls rather than being dropped.
        data.addProperty("object_type",filterPostSend)
        data.addProperty("is_scrolled",true)
        object1.addProperty("newsfeed_id",newsfeedId)
        object1.addProperty("scrolled_from_top",scrolledFromTop)
        data.add("object",object1)

        BaseApplication.doServerCall({
            TimelineRequest.sendNewsFeedData(data)
        }, object : ServerInterface<OnlyData<Boolean>> {
            override fun onSuccess(data: OnlyData<Boolean>) {
                // The server's Boolean is forwarded as is and may be null, as Resource<Boolean?>
                // allows.
                mutableLiveData.value = Resource.Companion.success(data.data)
            }

            override fun onError(e: Throwable) {
                mutableLiveData.value =
                    Resource.Companion.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                mutableLiveData.value =
                    Resource.Companion.error(e.message, null)
            }

        })
        return mutableLiveData
    }

    companion object {
        /**
         * The lazy delegate uses synchronized initialisation by default, and through HOLDER every
         * access returns the same INSTANCE.
         */
        val instanceNewsFeedFragmentRepository: NewsFeedFragmentRepository by lazy { HOLDER.INSTANCE }
    }
}
