/*
 * Wraps the app's user, follow, post, badge, voucher, level and cart endpoints behind one shared
 * instance. Each method creates a new MutableLiveData, passes a request lambda and a
 * ServerInterface callback to doServerCall, and returns the LiveData at once. The LiveData is
 * filled later by onSuccess, onCustomError or onError. Some methods wrap results in Resource with
 * an error message, while others publish raw data and either post null or nothing on failure. The
 * callbacks assign value directly, which LiveData allows only on the main thread, so doServerCall
 * must invoke them there.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication.Companion.doServerCall
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.FollowPojo
import com.belvarel.soco.model.NewBeautyProfileUserPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.UnfollowPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pojo.ArticleContentPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.soco.api.request.CartRequest
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.ui.benefit.model.LevelChangeModel
import com.belvarel.soco.utils.NoInternetException
import com.belvarel.soco.utils.Resource

/**
 * Holds no state of its own, so every call yields an independent LiveData, and callers must
 * observe the one returned by that call.
 */
class SocoUserApiRepository {
    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE on first access, so both this property and the
         * function below hand out the same single object.
         */
        val instanceSocoUserApiRepository: SocoUserApiRepository by lazy { HOLDER.INSTANCE }
        /**
         * Kotlin already generates a JVM getter with this name for the property above. Without the
         * JvmName rename, the two would clash as duplicate platform declarations.
         */
        @JvmName("getInstanceSocoUserApiRepositoryFunction") fun getInstanceSocoUserApiRepository() = instanceSocoUserApiRepository
    }

    /**
     * The nested object is initialised the first time INSTANCE is read, which happens inside the
     * lazy block above.
     */
    object HOLDER {
        val INSTANCE = SocoUserApiRepository()
    }

    /**
     * Publishes the whole response envelope on success rather than unwrapping its data. goFollow
     * follows the same pattern.
     */
    fun actionUnFollow(userId: String): MutableLiveData<Resource<OnlyDataList<UnfollowPojo>>> {
        val mutableLiveData = MutableLiveData<Resource<OnlyDataList<UnfollowPojo>>>()
        doServerCall({
            TimelineRequest.actionUnFollowAsync(userId)
        }, object : ServerInterface<OnlyDataList<UnfollowPojo>> {
            // An ApiError carries a server-supplied message that is shown as is. Any other
            // Throwable in onError is logged and replaced by a fixed generic message. In both
            // cases the Resource carries no data.
            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                mutableLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataList<UnfollowPojo>) {
                mutableLiveData.value = Resource.success(data)

            }
        })
        return mutableLiveData
    }

    /**
     * Unlike the username overload further down, this one unwraps the response and publishes only
     * the list in data.data, dropping the meta part.
     */
    fun getUserProfile(): MutableLiveData<Resource<List<NewBeautyProfileUserPojo>>> {
        val mutableLiveData = MutableLiveData<Resource<List<NewBeautyProfileUserPojo>>>()
        doServerCall({
            UserSocoRequest.userProfile()
        },object : ServerInterface<OnlyDataListMeta<NewBeautyProfileUserPojo, CodeMessagePojo>> {
            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                mutableLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataListMeta<NewBeautyProfileUserPojo, CodeMessagePojo>) {
                mutableLiveData.value = Resource.success(data.data)
            }
        })
        return mutableLiveData
    }


    /**
     * Same shape as getUserProfile: a list response whose data list alone is published, with
     * identical error handling.
     */
    fun getBeautyInterest(): MutableLiveData<Resource<List<NewBeautyProfileUserPojo>>> {
        val mutableLiveData = MutableLiveData<Resource<List<NewBeautyProfileUserPojo>>>()
        doServerCall({
            UserSocoRequest.beautyInterest()
        }, object : ServerInterface<OnlyDataListMeta<NewBeautyProfileUserPojo, CodeMessagePojo>> {
            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                mutableLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataListMeta<NewBeautyProfileUserPojo, CodeMessagePojo>) {
                mutableLiveData.value = Resource.success(data.data)
            }
        })
        return mutableLiveData
    }


    /**
     * The nullable username is passed straight to the request without any check, and success
     * publishes only the unwrapped user object.
     */
    fun getUserProfile(username: String?): MutableLiveData<Resource<UserPojoNew>> {
        val mutableLiveData = MutableLiveData<Resource<UserPojoNew>>()
        doServerCall({
            UserSocoRequest.userProfileByName(username)
        }, object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                mutableLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
                mutableLiveData.value = Resource.success(data.data)
            }
        })
        return mutableLiveData
    }

    /**
     * Mirror of actionUnFollow for the follow action: the same callback structure, with the full
     * envelope published on success.
     */
    fun goFollow(userId: String): MutableLiveData<Resource<OnlyDataList<FollowPojo>>> {
        val mutableLiveData = MutableLiveData<Resource<OnlyDataList<FollowPojo>>>()
        doServerCall({
            TimelineRequest.goFollowAsync(userId)
        }, object : ServerInterface<OnlyDataList<FollowPojo>> {
            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                mutableLiveData.value =
                    Resource.error("Something went wromg, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataList<FollowPojo>) {
                mutableLiveData.value = Resource.success(data)
            }
        })
        return mutableLiveData
    }

    /**
     * Paged query with a fixed page size of 10. The page argument is sent unchanged as the skip
     * value, and filter is forwarded as given, so the caller must build the filter expression the
     * server expects.
     */
    fun loadExpertUserPost(
        userId: String,
        filter: String,
        page: String
    ): MutableLiveData<Resource<OnlyDataMeta<List<NewsFeedPojo>>>> {
        val mutableLiveData = MutableLiveData<Resource<OnlyDataMeta<List<NewsFeedPojo>>>>()
        // A fresh map is built per call, so options from one request never leak into another.
        val options = HashMap<String, String>()
        options["skip"] = page
        options["limit"] = "10"
        options["sort"] = "-created_at"
        options["filter"] = filter
        doServerCall({
            UserSocoRequest.loadExpertUserPostAsync(userId, options)
        }, object : ServerInterface<OnlyDataMeta<List<NewsFeedPojo>>> {
            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                mutableLiveData.value =
                    Resource.error("Something went wromg, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataMeta<List<NewsFeedPojo>>) {
                mutableLiveData.value = Resource.success(data)
            }
        })
        return mutableLiveData
    }

    /**
     * Sends the same skip, limit, sort and filter options as loadExpertUserPost, but to a
     * different request and with an extra fields option.
     */
    fun loadUserPost(
        userId: String,
        filter: String,
        page: String
    ): MutableLiveData<Resource<OnlyDataMeta<List<NewsFeedPojo>>>> {
        val mutableLiveData = MutableLiveData<Resource<OnlyDataMeta<List<NewsFeedPojo>>>>()
        val options = HashMap<String, String>()
        options["skip"] = page
        options["limit"] = "10"
        options["sort"] = "-created_at"
        options["filter"] = filter
        // The fields option is sent as one comma-separated string naming the post properties
        // requested. Any new post property the screen relies on must be added to this list.
        options["fields"] =
            "_id,actor_id,newsfeed_id,title,category,owner_id,verb,object_id,object_type,entity_type,total_comments,total_likes,total_reshares,created_at,post_type,review,video,article,horoscope,likes,actor,owner,trending,is_like,has_liked,has_bookmarked,has_reshared,has_commented,is_bookmark,is_reshare,attachments,newsfeed_bookmark,is_report,visibility_to,acquisition_source"
        doServerCall({
            UserSocoRequest.loadUserPostAsync(userId, options)
        }, object : ServerInterface<OnlyDataMeta<List<NewsFeedPojo>>> {
            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                mutableLiveData.value =
                    Resource.error("Something went wromg, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataMeta<List<NewsFeedPojo>>) {
                mutableLiveData.value = Resource.success(data)
            }
        })
        return mutableLiveData
    }

    /**
     * Publishes only the inner list from data.data. A response without data therefore yields a
     * success Resource whose value is null.
     */
    fun loadPosStatistic(userId: String): MutableLiveData<Resource<List<ArticleContentPojo>>> {
        val mutableLiveData = MutableLiveData<Resource<List<ArticleContentPojo>>>()
        doServerCall({
            UserSocoRequest.loadPosStatisticAsync(userId)
        }, object : ServerInterface<OnlyDataMeta<List<ArticleContentPojo>>> {
            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                mutableLiveData.value =
                    Resource.error("Something went wromg, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataMeta<List<ArticleContentPojo>>) {
                mutableLiveData.value = Resource.success(data.data)
            }
        })
        return mutableLiveData
    }

    /**
     * Uses no Resource wrapper. Both kinds of failure post null, and a success whose data is
     * missing also posts null, so observers cannot tell failure from an empty result.
     */
    internal fun getUserData(): MutableLiveData<UserPojoNew> {
        val userData = MutableLiveData<UserPojoNew>()
        doServerCall({
            UserSocoRequest.userData();
        }, object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
            override fun onCustomError(e: ApiError) {
                userData.value = null
            }

            override fun onError(e: Throwable) {
                userData.value = null
            }

            override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
                userData.value = data.data
            }
        })
        return userData
    }

    /**
     * The server returns a list, but only its first element is published. A null or empty list
     * posts null.
     */
    internal fun getBenefitVoucherDetail(slug: String): MutableLiveData<VoucherPojoData> {
        val voucherDetail = MutableLiveData<VoucherPojoData>()
        doServerCall({
            UserSocoRequest.getBenefitVoucherDetail(slug)
        }, object : ServerInterface<OnlyData<List<VoucherPojoData>>> {
            // Failures set nothing, so observers of this LiveData are never notified when the
            // request fails.
            override fun onCustomError(e: ApiError) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSuccess(data: OnlyData<List<VoucherPojoData>>) {
                voucherDetail.value = data.data?.firstOrNull()
            }
        })
        return voucherDetail
    }

    /**
     * Publishes the raw data list on success. Both error callbacks are empty, so the LiveData
     * stays unset on failure.
     */
    internal fun getLevelChangeInfo(): MutableLiveData<List<LevelChangeModel>> {
        val levelChangeList = MutableLiveData<List<LevelChangeModel>>()
        doServerCall({
            UserSocoRequest.getLevelChangeInfo();
        }, object : ServerInterface<OnlyDataList<LevelChangeModel>> {
            override fun onCustomError(e: ApiError) {

            }

            override fun onError(e: Throwable) {

            }

            override fun onSuccess(data: OnlyDataList<LevelChangeModel>) {
                levelChangeList.value = data.data;
            }
        })
        return levelChangeList
    }

    internal fun getFeaturedCollection(userId: String): MutableLiveData<OnlyDataList<CollectionData>> {
        // The filter is a JSON object built by string interpolation. For userId abc it becomes
        // {"is_featured":true,"user.id":"abc"}, so only that user's featured collections are
        // requested.
        val options = HashMap<String, String>().apply {
            put("filter", "{\"is_featured\":true,\"user.id\":\"$userId\"}")
            put("sort", "-created_at")
        }
        val featuredCollection = MutableLiveData<OnlyDataList<CollectionData>>()
        doServerCall({
            UserSocoRequest.getFeaturedCollection(options)
        }, object : ServerInterface<OnlyDataList<CollectionData>> {
            override fun onCustomError(e: ApiError) {

            }

            override fun onError(e: Throwable) {

            }

            // Publishes the whole list envelope, not just its data list.
            override fun onSuccess(data: OnlyDataList<CollectionData>) {
                featuredCollection.value = data
            }
        })
        return featuredCollection
    }

    /**
     * Error Resources here carry 0 as their data, so an observer can fall back to showing an empty
     * cart while reporting the error.
     */
    fun getCartCount(): MutableLiveData<Resource<Int>> {
        val cartCount = MutableLiveData<Resource<Int>>()
        doServerCall({
            CartRequest.getCartCount()
        }, object : ServerInterface<OnlyDataMeta<Any>> {
            override fun onCustomError(e: ApiError) {
                cartCount.value = Resource.error(e.message, 0)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // A NoInternetException gets its own short message, so the screen can tell offline
                // from other failures.
                if (e is NoInternetException)
                    cartCount.value = Resource.error("no internet", 0)
                // Any other failure gets the generic message.
                else
                    cartCount.value =
                        Resource.error("Something went wrong, please try again later.", 0)
            }

            override fun onSuccess(data: OnlyDataMeta<Any>) {
                // The count arrives as a JSON number. A missing count is reported as an error,
                // not as a zero count.
                if (data.data != null) {
                    // The cast assumes the deserialised count is a Double. toInt then drops any
                    // fraction, so 3.0 becomes 3.
                    cartCount.value = Resource.success((data.data as Double).toInt())
                } else {
                    cartCount.value =
                        Resource.error("something went wrong", null)
                }
            }

        })
        return cartCount
    }

    /**
     * Returns the full envelope on success, while both failure callbacks leave the LiveData
     * untouched.
     */
    fun showBadgesData(): MutableLiveData<OnlyDataMeta<ArrayList<BadgesItemList>>> {
        val showBadges = MutableLiveData<OnlyDataMeta<ArrayList<BadgesItemList>>>()
        doServerCall({
            UserSocoRequest.showBadgesData()
        }, object : ServerInterface<OnlyDataMeta<ArrayList<BadgesItemList>>> {
            override fun onCustomError(e: ApiError) {

            }

            override fun onError(e: Throwable) {

            }

            override fun onSuccess(data: OnlyDataMeta<ArrayList<BadgesItemList>>) {
                showBadges.value = data
            }
        })
        return showBadges
    }

    /**
     * Badges of another user, requested with a fixed filter and a cap of 100 items per call, so
     * anything past the first 100 is not fetched.
     */
    fun showOtherUserBadgesData(userId:String):MutableLiveData<OnlyDataMeta<ArrayList<BadgesItemList>>>{
        val options = HashMap<String, String>()
        // The filter JSON is sent verbatim as a string, and its keys and values must match what
        // the server filters on.
        options["filter"] = "{\"point.point_type\":\"badges\",\"reward_name\":\"bagdes\"}"
        options["limit"] = "100"
        val showOtherUserBadges = MutableLiveData<OnlyDataMeta<ArrayList<BadgesItemList>>>()
        doServerCall({
            UserSocoRequest.showOtherUserBadgesData(userId,options)
        }, object : ServerInterface<OnlyDataMeta<ArrayList<BadgesItemList>>> {
            override fun onCustomError(e: ApiError) {

            }

            override fun onError(e: Throwable) {

            }

            override fun onSuccess(data: OnlyDataMeta<ArrayList<BadgesItemList>>) {
                showOtherUserBadges.value = data
            }
        })
        return showOtherUserBadges

    }

    /**
     * Publishes the message field of the response rather than its data. Failures leave the
     * LiveData unset, so observers only ever see a successful update.
     */
    internal fun popUpShown(rewardId: String): MutableLiveData<String> {
        val updatePopUp = MutableLiveData<String>()
        doServerCall({
            UserSocoRequest.updatePopUp(rewardId)
        }, object : ServerInterface<OnlyData<String>> {
            override fun onCustomError(e: ApiError) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSuccess(data: OnlyData<String>) {
                updatePopUp.value = data.message
            }
        })
        return updatePopUp
    }



}
