/*
 * Forwards edit beauty profile calls to a repository instance: loading beauty tags with the user's
 * current selection, and saving the profile with a screen name and an event name.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.BeautyProfileRequest
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.respository.EditBeautyRepository
import com.belvarel.soco.utils.Resource

class EditBeautyViewModel : ViewModel() {

    private var repository: EditBeautyRepository = EditBeautyRepository.instanceEditBeautyRepository

    fun getBeautyTags(selectData: List<NewBeautyProfilePojo>): MutableLiveData<Resource<List<NewBeautyProfilePojo>>> {
        return repository.getBeautyTags(selectData)
    }

    /**
     * screenName may be null while eventName is required; both go to the repository unchanged
     * along with the request.
     */
    fun updateBeautyProfileScreen(
        beauty: BeautyProfileRequest,
        screenName: String?,
        eventName: String
    ): MutableLiveData<Resource<Boolean>> {
        return repository.updateBeautyProfileScreen(beauty, screenName, eventName)
    }
}
