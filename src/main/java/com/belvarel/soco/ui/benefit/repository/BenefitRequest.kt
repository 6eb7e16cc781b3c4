/*
 * Builds the reward-data request: the service is created once, when the object is first used, and
 * each call sends the stored token plus a JSON filter on reward_name.
 */
package com.belvarel.soco.ui.benefit.repository

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.PointsAndRewardsAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.benefit.model.RewardDataModel
import retrofit2.Response

object BenefitRequest {

    /**
     * getRewardData dereferences this with !!, so the service must be non-null by the time it is
     * called.
     */
    private var endPoint: PointsAndRewardsAPI? = RestClient.createServiceData(PointsAndRewardsAPI::class.java)

    suspend fun getRewardData(): Response<OnlyDataList<RewardDataModel>> {
        val param = HashMap<String, String>()
        param["filter"] = "{\"reward_name\":\"new_user_level\"}"
        return endPoint!!.getRewardsData(BaseApplication.prefHelper.token, param)
    }
}
