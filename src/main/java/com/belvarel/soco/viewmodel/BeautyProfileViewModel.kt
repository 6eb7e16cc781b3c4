/*
 * Backs the beauty profile screens by forwarding tag lookups, skip and profile updates to one
 * repository instance. The loader flag and message LiveData are taken from that same repository,
 * so anything it posts there reaches observers of this ViewModel without extra wiring.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.BeautyProfileRequest
import com.belvarel.soco.model.InterestProfileRequest
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.respository.BeautyProfileRepository
import com.belvarel.soco.utils.Resource

class BeautyProfileViewModel : ViewModel() {

    private val repository: BeautyProfileRepository = BeautyProfileRepository.instanceBeautyProfileRepository
    val progressLoader: MutableLiveData<Boolean>
    val message: MutableLiveData<String>

    /**
     * Reads the repository property, so it must stay below that declaration, since property
     * initialisers and init blocks run top to bottom.
     */
    init {
        progressLoader = repository.progressLoader
        message = repository.message
    }

    // get beauty qualities
    fun getBeautyTags(): MutableLiveData<Resource<List<NewBeautyProfilePojo>>> {
        return repository.getBeautyTags()
    }

    // Get interests tags
    fun getInterestTags(alSelected: List<NewBeautyProfilePojo>?): MutableLiveData<Resource<List<NewBeautyProfilePojo>>> {
        // The current selection, which may be null, goes to the repository as is.
        return repository.getInterestTags(alSelected)
    }

    // On skip Click
    fun onSkip(): MutableLiveData<Resource<Boolean>> {
        return repository.onSkip()
    }

    /**
     * Returns a plain Boolean LiveData rather than a Resource, unlike the interest update below.
     */
    fun updateBeautyProfile(beauty: BeautyProfileRequest): MutableLiveData<Boolean> {
        return repository.updateBeautyProfile(beauty)
    }

    fun updateInterestProfile(
        data: InterestProfileRequest,
        screenName: String?
    ): MutableLiveData<Resource<Boolean>> {
        return repository.updateInterestProfile(data, screenName)
    }
}
