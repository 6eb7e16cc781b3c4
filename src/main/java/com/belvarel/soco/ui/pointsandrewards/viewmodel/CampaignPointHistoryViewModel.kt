/*
 * Serves lists of past and ongoing campaigns and of point history through one repository
 * singleton, and each method takes a skip string that it passes on unchanged. init has to run
 * first because the repository is lateinit, and a call made before it throws
 * UninitializedPropertyAccessException.
 */
package com.belvarel.soco.ui.pointsandrewards.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.ui.pointsandrewards.apirepository.CampaignHistoryApiRepository
import com.belvarel.soco.utils.Resource

class CampaignPointHistoryViewModel : ViewModel(){
    private lateinit var ctx:Context
    private lateinit var repository: CampaignHistoryApiRepository

    internal fun init(ctx: Context){
        this.ctx= ctx
        repository = CampaignHistoryApiRepository.instanceCampaignHistoryApiRepository
    }
    internal fun getPastCampaigns(skip: String): MutableLiveData<MutableList<Campaigns>> {
        return repository.getPastCampaigns(skip)
    }

    internal fun getOngoingCampaigns(skip: String): MutableLiveData<MutableList<Campaigns>> {
        return repository.getOngoingCampaigns(skip)
    }

    /**
     * Unlike the two campaign lists, which come back bare, this result is wrapped in Resource.
     */
    internal fun getPointHistory(skip: String): MutableLiveData<Resource<MutableList<PointHistory>>> {
        return repository.getPointHistory(skip)
    }

}
