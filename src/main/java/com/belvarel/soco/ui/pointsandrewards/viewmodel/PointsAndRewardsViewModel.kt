/*
 * Fetches the user's reward points, the rewards list and the user profile, each as LiveData
 * wrapped in Resource from a single repository singleton. The three calls do not depend on one
 * another. init must come first, though, because the repository is a lateinit field and reading it
 * earlier throws UninitializedPropertyAccessException.
 */
package com.belvarel.soco.ui.pointsandrewards.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.RewardPoints.UserRewards
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.rewardsclique.RewardsClique
import com.belvarel.soco.ui.pointsandrewards.apirepository.PointsApiRepository
import com.belvarel.soco.utils.Resource

class PointsAndRewardsViewModel : ViewModel(){

    private lateinit var ctx:Context
    private lateinit var repository: PointsApiRepository

    internal fun init(ctx: Context){
        this.ctx= ctx
        repository = PointsApiRepository.instancePointsApiRepository
    }

    internal fun getPointsData(): MutableLiveData<Resource<UserRewards>> {
        return repository.getPointsData()
    }

    internal fun getRewardsData(): MutableLiveData<Resource<List<RewardsClique>>> {
        return repository.getRewardsData()
    }

    internal fun getUserData(): MutableLiveData<Resource<UserPojoNew>> {
        return repository.getUserData()
    }
}
