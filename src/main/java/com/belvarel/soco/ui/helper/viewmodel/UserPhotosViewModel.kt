/*
 * Exposes one paged request for a user's photos by handing it to the UserPhotosApiRepository
 * singleton and returning its LiveData as is.
 */
package com.belvarel.soco.ui.helper.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.ui.helper.apirepository.UserPhotosApiRepository
import com.belvarel.soco.utils.Resource

class UserPhotosViewModel : ViewModel() {
    private val repository: UserPhotosApiRepository =
        UserPhotosApiRepository.instanceUserPhotosApiRepository

    /**
     * Each call asks for the single page named by the page string for the given socoId.
     */
    internal fun getUserPhotos(
        socoId: String,
        page: String
    ): MutableLiveData<Resource<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>>> =
        repository.getUserPhotos(socoId, page)

}
