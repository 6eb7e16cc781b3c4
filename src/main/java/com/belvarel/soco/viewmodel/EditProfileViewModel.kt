/*
 * Forwards profile editing, province and city lookups, expert user listings and phone checks to
 * two repositories. Each method returns that repository's LiveData unchanged, so the screen
 * observes the result. The class keeps no state beyond the two repository references, which are
 * read from static accessors when the view model is built. Because it extends
 * ImageUploadViewModel, it also offers the image URL and upload methods, so one instance serves
 * both the form and the photo upload.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.PhoneNumberModel
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.respository.EditProfileRepository
import com.belvarel.soco.respository.MobileNumberRepository
import com.belvarel.soco.utils.Resource

class EditProfileViewModel : ImageUploadViewModel() {
    /**
     * Public, so callers can reach EditProfileRepository directly without going through these
     * wrappers.
     */
    val repository = EditProfileRepository.instanceEditProfileRepository
    private var mobileNumberRepository = MobileNumberRepository.instanceMobileNumberRepository

    fun saveProfile(
        registerUserData: RegisterUserData,
        screenName: String
    ): MutableLiveData<Resource<Boolean?>> {
        return repository.saveEditProfile(registerUserData, screenName)
    }

    fun loadLocalProvince(): MutableLiveData<Resource<List<ProvincePojo>?>> {
        return repository.getProvince()
    }

    /**
     * A null provinceId is passed through as is, with no check here.
     */
    fun getCity(provinceId: String?): MutableLiveData<Resource<List<CityPojo>?>> {
        return repository.getCity(provinceId)
    }

    fun getProfile(): MutableLiveData<Resource<UserPojoNew?>> {
        return repository.getProfile()
    }

    fun getExpertFeaturedUserData(): MutableLiveData<Resource<List<UserPojoNew>?>> {
        return repository.getExpertFeaturedUserData()
    }
    fun getExpertUserData(filter: String?,
                          skip: Int): MutableLiveData<Resource<List<UserPojoNew>?>> {
        // filter and skip reach the repository exactly as given, with no null or range check in
        // this class.
        return repository.getExpertUserData(filter, skip)
    }

    fun getExpertUserFilterData(): MutableLiveData<Resource<List<UserPojoNew>?>> {
        return repository.getExpertFeaturedFilterData()
    }

    fun checkPhoneAPI(
        phone: String, isNewResponse: Boolean,
        countryCode: String
    ): MutableLiveData<Resource<PhoneNumberModel>>{
        return mobileNumberRepository.checkPhoneApi(phone, isNewResponse, countryCode)
    }

}
