/*
 * Hands paging requests for the top-members list to the shared get-member repository and returns
 * its LiveData unchanged.
 */
package com.belvarel.soco.ui.get_member.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.get_member.TopUser
import com.belvarel.soco.ui.get_member.apirepository.GetMemberApiRepository
import com.belvarel.soco.utils.Resource

internal class TopMembersListViewModel : ViewModel() {
    /**
     * Skip and limit are converted to strings, and nothing is cached in this view model.
     */
    internal fun getTopUser(skip: Int, limit: Int): MutableLiveData<Resource<List<TopUser>>> =
        GetMemberApiRepository.instanceGetMemberApiRepository.getTopUser(
            skip = skip.toString(),
            limit = limit.toString()
        )
}
