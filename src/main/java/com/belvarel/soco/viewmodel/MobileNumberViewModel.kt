/*
 * Wraps the single phone-number check, forwarding phone, isNewResponse and countryCode to
 * MobileNumberRepository.checkPhoneApi and returning its LiveData. EditProfileViewModel and
 * ForgotPasswordViewModel forward the same call in the same way.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.PhoneNumberModel
import com.belvarel.soco.respository.MobileNumberRepository
import com.belvarel.soco.utils.Resource

class MobileNumberViewModel : ViewModel() {

    private var mobileNumberRepository = MobileNumberRepository.instanceMobileNumberRepository

    fun checkPhoneAPI(
        phone: String, isNewResponse: Boolean,
        countryCode: String
    ): MutableLiveData<Resource<PhoneNumberModel>> {
        return mobileNumberRepository.checkPhoneApi(phone, isNewResponse, countryCode)
    }
}
