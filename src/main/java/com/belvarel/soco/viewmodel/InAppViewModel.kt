/*
 * Exposes the in-app response from InAppRepository through a getter-only property, so each read
 * calls getInAppResponse() again instead of returning a stored value.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.respository.InAppRepository
import com.belvarel.soco.utils.Resource

class InAppViewModel : ViewModel() {
    private val repository = InAppRepository.instanceInApiRepository
    val inAppResponse: MutableLiveData<Resource<String>>
        get() = repository.getInAppResponse()
}
