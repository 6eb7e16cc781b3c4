/*
 * Passes a paging offset from the screen straight to the repository instance held by
 * ActivityApiRepository and returns the LiveData it gives back, without storing it here.
 */
package com.belvarel.soco.ui.notification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.ActivitiesPojo
import com.belvarel.soco.ui.notification.apirepository.ActivityApiRepository
import com.belvarel.soco.utils.Resource

class ActivityViewModel  : ViewModel() {
    private val activityApiRepository = ActivityApiRepository.instanceActivityApiRepository

    fun callActivitiesApis(skip :Int) : MutableLiveData<Resource<List<ActivitiesPojo>>>
    {
       return activityApiRepository.getActivityList(skip)
    }
}
