/*
 * Loads one campaign's details and lets the user join it, with both calls keyed by a campaign id
 * string and served by a shared repository singleton. init must be called before either method,
 * because the repository is a lateinit field and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.belvarel.soco.ui.pointsandrewards.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.campaign.CampaignJoin
import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.ui.pointsandrewards.apirepository.CampaignDetailApiRepository
import com.belvarel.soco.utils.Resource

class CampaignDetailViewModel : ViewModel(){

    private lateinit var ctx:Context
    private lateinit var repository: CampaignDetailApiRepository

    internal fun init(ctx: Context){
        this.ctx= ctx
        repository = CampaignDetailApiRepository.instanceCampaignDetailApiRepository
    }

    internal fun getCampaignDetails(campaignId: String): MutableLiveData<Resource<Campaigns>> {
        return repository.getCampaignDetails(campaignId)
    }

    internal fun joinCampaign(campaignId: String): MutableLiveData<CampaignJoin> {
        return repository.joinCampaign(campaignId)
    }

}
