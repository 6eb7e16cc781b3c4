/*
 * Loads interest tags and saves the chosen interests through InterestRepository, returning its
 * LiveData unchanged.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.InterestProfileRequest
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.respository.InterestRepository
import com.belvarel.soco.utils.Resource

class InterestViewModel : ViewModel() {
    private val repository = InterestRepository.getInstanceInterestRepository()

    /**
     * alSelected may be null, and isEdit is only passed on; how either one shapes the returned
     * list is decided in the repository.
     */
    fun getInterestTags(
        alSelected: List<NewBeautyProfilePojo>?,
        isEdit: Boolean
    ): MutableLiveData<Resource<List<NewBeautyProfilePojo>>> {
        return repository.getInterestTags(alSelected, isEdit)
    }

    fun updateInterestProfile(
        data: InterestProfileRequest,
        isEdit: Boolean,
        screenName: String?
    ): MutableLiveData<Resource<Boolean>> {
        return repository.updateInterestProfile(data, isEdit, screenName)
    }
}
