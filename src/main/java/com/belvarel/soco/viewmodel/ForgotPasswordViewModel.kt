/*
 * Serves the forgot-password screens by handing three requests to two repositories: a reset
 * request for an email or mobile number, the password reset itself, and a phone-number check. Each
 * call returns the repository's LiveData as is. Nothing is validated here, and no state is held
 * beyond the repository references.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.EmailModel
import com.belvarel.soco.model.ForgotPasswordModel
import com.belvarel.soco.model.PhoneNumberModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.respository.ForgotPasswordRepository
import com.belvarel.soco.respository.MobileNumberRepository
import com.belvarel.soco.utils.Resource

class ForgotPasswordViewModel : ViewModel() {

    private var forgotPasswordRepository =
        ForgotPasswordRepository.instanceForgotPasswordRepository

    private var mobileNumberRepository = MobileNumberRepository.instanceMobileNumberRepository

    fun onForgetPasswordNew(emailOrNumber: String,isMobile: Boolean,modeType: String): MutableLiveData<Resource<OnlyData<ForgotPasswordModel>>>{

        return forgotPasswordRepository.forgotPasswordNew(emailOrNumber, isMobile, modeType)
    }

    fun onResetPassword(
        password: String, code: String, userid: String,passwordkey: String, passwordtoken: String, type: Boolean
    ): MutableLiveData<Resource<OnlyData<EmailModel>>> {
        // All six values, including the code and the key and token pair, are passed by position in
        // the declared order. Adding or reordering a parameter means changing this repository call
        // to match.
        return forgotPasswordRepository.resetPassword(password, code, userid, passwordkey, passwordtoken, type)
    }


    fun checkPhoneAPI(
        phone: String, isNewResponse: Boolean,
        countryCode: String
    ): MutableLiveData<Resource<PhoneNumberModel>> {
        return mobileNumberRepository.checkPhoneApi(phone, isNewResponse, countryCode)
    }
}
