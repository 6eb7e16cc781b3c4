/*
 * Hands paging requests for referral transactions to the shared get-member repository and returns
 * its LiveData unchanged.
 */
package com.belvarel.soco.ui.get_member.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.get_member.ReferralTransaction
import com.belvarel.soco.ui.get_member.apirepository.GetMemberApiRepository
import com.belvarel.soco.utils.Resource

internal class ReferralDetailsViewModel : ViewModel() {
    /**
     * Skip and limit are converted to strings for the repository, and this view model keeps no
     * state of its own.
     */
    internal fun getReferrals(skip: Int, limit: Int): MutableLiveData<Resource<List<ReferralTransaction>>> =
        GetMemberApiRepository.instanceGetMemberApiRepository.getReferrals(
            skip = skip.toString(),
            limit = limit.toString()
        )
}
