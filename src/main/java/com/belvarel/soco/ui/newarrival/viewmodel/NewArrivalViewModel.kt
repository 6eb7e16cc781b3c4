/*
 * Supplies landing page campaign data by forwarding each request to a repository that is created
 * on first use and then reused for the life of this ViewModel. Each method returns the
 * repository's LiveData directly, so callers observe the result themselves.
 */
package com.belvarel.soco.ui.newarrival.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.SocoLandingPageRepository
import com.belvarel.soco.model.landingpage.campaign.CampaignData
import com.belvarel.soco.model.pojo.OnlyData

class NewArrivalViewModel : ViewModel(), LifecycleObserver {
    /**
     * Lazy initialization
     */
    private val landingRepository: SocoLandingPageRepository by lazy {
        SocoLandingPageRepository.newInstance()
    }

    fun getNewArrivalData(campaignData: Boolean) : MutableLiveData<OnlyData<CampaignData>>{
        return landingRepository.getNewArrivalData(campaignData)
    }

    fun checkBestSellerActive(valueType : String) : MutableLiveData<OnlyData<CampaignData>>{
        // The second argument is always true here, so callers can only choose the value type.
        return landingRepository.getBestSellerCampaign(valueType, true)
    }

}
