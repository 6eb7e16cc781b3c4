/*
 * Connects profile editing to the user profile repository for provinces, cities, image upload and
 * profile update, and to the mobile number repository for phone checks. progressLoader and message
 * are the repository's own LiveData objects, so anything the repository posts to them reaches
 * observers here. Province data comes either as LiveData from getProvince or synchronously as a
 * plain list from loadLocalProvince.
 */
package com.belvarel.soco.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.PhoneNumberModel
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.respository.MobileNumberRepository
import com.belvarel.soco.respository.UserProfileRepository
import com.belvarel.soco.utils.Resource

class UserProfileViewModel : ViewModel() {

    val repository = UserProfileRepository.instancesUserProfileRepository
    private var mobileNumberRepository = MobileNumberRepository.instanceMobileNumberRepository

    /**
     * Captured at construction by reference, not copied; if the repository later replaces these
     * fields, this view model keeps the earlier objects.
     */
    val progressLoader: MutableLiveData<Boolean> = repository.progressLoader
    val message: MutableLiveData<String> = repository.message

    fun getProvince(): MutableLiveData<List<ProvincePojo>> {
        return repository.getProvince()
    }

    fun loadLocalProvince(): List<ProvincePojo> {
        return repository.loadLocalProvince()
    }

    /**
     * provinceId is nullable and forwarded unchanged.
     */
    fun getCity(provinceId: String?): MutableLiveData<List<CityPojo>> {
        return repository.getCity(provinceId)
    }

    fun getImageUrl(): MutableLiveData<ImageUploadUrlDataPojo> {
        return repository.getImageUrl()
    }

    /**
     * Returns Unit, so the caller gets no handle on the upload from this call.
     */
    fun uploadImage(context: Context, apiUrl: String, localImageUrl: String) {
        repository.uploadImage(context, apiUrl, localImageUrl)
    }

    fun updateProfile(registerUserData: RegisterUserData): MutableLiveData<Resource<Boolean>> {
        return repository.updateProfile(registerUserData)
    }

    /**
     * phone, isNewResponse and countryCode go to checkPhoneApi in that order, with no checks here.
     */
    fun checkPhoneAPI(
        phone: String,
        isNewResponse: Boolean, countryCode: String
    ): MutableLiveData<Resource<PhoneNumberModel>> {
        return mobileNumberRepository.checkPhoneApi(phone,isNewResponse,countryCode)
    }

}
