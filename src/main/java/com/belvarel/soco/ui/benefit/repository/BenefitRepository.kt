/*
 * Fetches reward data from the server and hands each result to the caller as LiveData. Each getter
 * creates a fresh MutableLiveData and passes a suspend request plus a callback object to
 * BaseApplication.doServerCall. It then returns the LiveData at once, and the callback fills it in
 * later. One shared instance is reached through the companion property.
 */
package com.belvarel.soco.ui.benefit.repository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.RewardPoints.UserRewards
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.ui.benefit.model.RewardDataModel
import com.belvarel.soco.utils.Resource

class BenefitRepository {

    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE on first access, so every caller gets the same
         * BenefitRepository.
         */
        val instanceBenefitRepository: BenefitRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = BenefitRepository()
    }

    /**
     * The returned LiveData starts empty and later holds the list on success or null on either
     * error path, so observers must treat null as failure.
     */
    internal fun getRewardsData(): MutableLiveData<List<RewardDataModel>> {
        val rewardModel = MutableLiveData<List<RewardDataModel>>()
        BaseApplication.doServerCall(suspend {
            BenefitRequest.getRewardData()
        }, object : ServerInterface<OnlyDataList<RewardDataModel>> {
            override fun onCustomError(e: ApiError) {
                rewardModel.value = null
            }

            override fun onError(e: Throwable) {
                rewardModel.value = null
            }

            override fun onSuccess(data: OnlyDataList<RewardDataModel>) {
                rewardModel.value = data.data
            }
        })
        return rewardModel
    }

    /**
     * Results are wrapped in Resource so observers can tell errors from data; an ApiError keeps
     * the server's message, while a thrown error gets a fixed text.
     */
    internal fun getRewardsPointgte(): MutableLiveData<Resource<UserRewards>> {
        val rewardModel = MutableLiveData<Resource<UserRewards>>()
        BaseApplication.doServerCall(suspend {
            TimelineRequest.getRewardPoints("new_user_level")
        }, object : ServerInterface<UserRewards> {
            override fun onCustomError(e: ApiError) {
                rewardModel.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                rewardModel.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: UserRewards) {
                // A response whose data field is null is reported as an error, not as a success.
                data.data?.let {
                    rewardModel.value = Resource.success(data)
                } ?: apply {
                    rewardModel.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return rewardModel
    }

}
