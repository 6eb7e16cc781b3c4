/*
 * Hands follow-list requests from the UI straight to the shared FollowDetailApiRepository instance
 * and returns the LiveData that the repository produces.
 */
package com.belvarel.soco.ui.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.profile.apirepository.FollowDetailApiRepository
import com.belvarel.soco.utils.Resource

class FollowDetailViewModel : ViewModel() {
    private val repository : FollowDetailApiRepository =
        FollowDetailApiRepository.instanceFollowDetailApiRepository

    /**
     * Returns the repository's LiveData unchanged, so observers get the Resource-wrapped list for
     * this particular call.
     */
    internal fun fetchFollowList(
        userId: String,
        screenType: Int,
        keyword: String,
        skip: Int
    ): MutableLiveData<Resource<List<UserPojoNew>?>?> {
        return repository.fetchFollowList(userId, screenType, keyword, skip)
    }
}
