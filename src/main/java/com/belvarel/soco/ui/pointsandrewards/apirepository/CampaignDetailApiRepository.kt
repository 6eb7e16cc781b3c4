/*
 * Wraps two campaign server calls in LiveData for callers to observe. Each method makes a new
 * MutableLiveData, starts the request through BaseApplication.doServerCall with a ServerInterface
 * callback, and returns the LiveData. Its value is set by whichever callback runs. Details travel
 * in a Resource carrying success or an error message, while joining posts the raw result or null.
 * One shared instance is reached through the companion.
 */
package com.belvarel.soco.ui.pointsandrewards.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.campaign.CampaignJoin
import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

class CampaignDetailApiRepository {

    internal fun getCampaignDetails(campaignId: String):
        MutableLiveData<Resource<Campaigns>> {
        val data = MutableLiveData<Resource<Campaigns>>()
        BaseApplication.doServerCall(
            { TimelineRequest.getCampaignDetails(campaignId) },
            object : ServerInterface<OnlyData<Campaigns>> {

                override fun onCustomError(e: ApiError) {
                    // A custom API error passes its own message on. Plain failures and an empty
                    // data field both get the fixed generic message.
                    data.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    data.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(response: OnlyData<Campaigns>) {
                    if (response.data != null) {
                        data.value = Resource.success(response.data)
                    } else {
                        data.value =
                            Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return data
    }

    internal fun joinCampaign(campaignId: String): MutableLiveData<CampaignJoin> {
        val data = MutableLiveData<CampaignJoin>()
        BaseApplication.doServerCall(
            { TimelineRequest.joinCampaign(campaignId) },
            object : ServerInterface<CampaignJoin> {

                override fun onCustomError(e: ApiError) {
                    // Observers see null for both kinds of failure, so they can tell failure from
                    // success but not which error occurred.
                    data.value = null
                }

                override fun onError(e: Throwable) {
                    data.value = null
                }

                override fun onSuccess(dataFromServer: CampaignJoin) {
                    data.value = dataFromServer
                }
            })
        return data
    }

    companion object {
        // For Singleton instantiation
        val instanceCampaignDetailApiRepository: CampaignDetailApiRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = CampaignDetailApiRepository()
    }
}
