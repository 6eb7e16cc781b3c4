/*
 * Wraps three asynchronous backend calls (reward points, a first page of rewards, and the current
 * user's profile) and returns a new MutableLiveData from each. That LiveData starts with no value
 * and is filled with a Resource by BaseApplication.doServerCall's callbacks. Callers must observe
 * the object they were given, because each call creates its own. Calls share nothing except the
 * preferences that the user fetch writes. An ApiError passes its message through, while any other
 * failure gets a fixed text.
 */
package com.belvarel.soco.ui.pointsandrewards.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.RewardPoints.UserRewards
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.rewardsclique.RewardsClique
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.utils.Resource

class PointsApiRepository {
    /**
     * Success needs a non-null data field; a body whose data is null gets the same generic error
     * as a thrown exception.
     */
    internal fun getPointsData(): MutableLiveData<Resource<UserRewards>> {
        val getUserMutableLiveData = MutableLiveData<Resource<UserRewards>>()
        val params = "level"
        BaseApplication.doServerCall({ TimelineRequest.getRewardPoints(params) }, object : ServerInterface<UserRewards> {
            override fun onSuccess(data: UserRewards) {
                // The let-to-true comparison is a null check: any non-null data gives true, and
                // null data gives null, which is not equal to true.
                if (data.data?.let { true } == true) {
                    // Setting value rather than posting it means these callbacks must run on the
                    // main thread, or LiveData throws.
                    getUserMutableLiveData.value = Resource.success(data)
                } else {
                    getUserMutableLiveData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onCustomError(e: ApiError) {
                getUserMutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                getUserMutableLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

        })

        return getUserMutableLiveData
    }

    internal fun getRewardsData(): MutableLiveData<Resource<List<RewardsClique>>> {
        val getUserListMutableLiveData = MutableLiveData<Resource<List<RewardsClique>>>()
        // Asks for at most ten items from offset 0; the sort value is passed on unchanged.
        val map:HashMap<String,String> = HashMap()
        map["skip"] = "0"
        map["limit"] = "10"
        map["sort"] = "-created_at"

        BaseApplication.doServerCall({ TimelineRequest.getRewardsData(map) }, object : ServerInterface<OnlyDataList<RewardsClique>> {
            override fun onSuccess(data: OnlyDataList<RewardsClique>) {
                val rewardsClique = data.data
                // An empty list is not null, so it counts as success with no items.
                if (rewardsClique != null) {
                    getUserListMutableLiveData.value = Resource.success(rewardsClique)
                } else {
                    getUserListMutableLiveData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onCustomError(e: ApiError) {
                getUserListMutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                getUserListMutableLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

        })

        return getUserListMutableLiveData
    }

    internal fun getUserData(): MutableLiveData<Resource<UserPojoNew>> {
        val getUserMutableLiveData = MutableLiveData<Resource<UserPojoNew>>()
        BaseApplication.doServerCall({ UserSocoRequest.userMe() }, object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
            override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
                // The status code and the data must both pass; a body with any other code falls to
                // the generic error, not onCustomError.
                if (data.code == StatusCode.SUCCESS && data.data?.let { true } == true) {
                    getUserMutableLiveData.value = Resource.success(data.data)
                    // Preferences are written only on success and after the LiveData is set; a
                    // null point count is saved as it is.
                    BaseApplication.prefHelper.saveToPreference("SOCO_POINTS", data.data?.points?.count)
                    BaseApplication.prefHelper.saveToPreference(
                        "user_level",
                        data.data?.userLevelNew
                    )

                    // This flag is only ever set to true here and never cleared; a null milestone
                    // counts as missing.
                    if (data.data?.milestone?.contains("completed_profile") == true) {
                        BaseApplication.prefHelper.saveToPreference("profile_profile",true)
                    }
                } else {
                    getUserMutableLiveData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onCustomError(e: ApiError) {
                getUserMutableLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                getUserMutableLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

        })

        return getUserMutableLiveData
    }



    object HOLDER {
        val INSTANCE = PointsApiRepository()
    }

    companion object {
        /**
         * Each access returns the same HOLDER.INSTANCE, so all callers share one repository.
         */
        val instancePointsApiRepository: PointsApiRepository by lazy { HOLDER.INSTANCE }
    }
}
