/*
 * Gives the verification screens LiveData results from three repositories, obtained once from
 * their shared accessors when the ViewModel is created. Each method forwards its arguments
 * unchanged and returns the repository's MutableLiveData, which the caller observes for a
 * Resource-wrapped result; no state is kept between calls.
 */
package com.belvarel.soco.smsverification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.FeatureToggleServicePojo
import com.belvarel.soco.model.ForgotPasswordModel
import com.belvarel.soco.model.otpmodel.SendSmsModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.respository.BeautyProfileRepository
import com.belvarel.soco.respository.ForgotPasswordRepository
import com.belvarel.soco.utils.Resource

class VerificationCodeViewModel : ViewModel() {

    private var verificationCodeRepository: VerificationCodeRepository = VerificationCodeRepository.instancesVerificationCodeRepository
    private var forgotPasswordRepository: ForgotPasswordRepository = ForgotPasswordRepository.getInstanceForgotPasswordRepository()
    private val repository: BeautyProfileRepository = BeautyProfileRepository.getInstanceBeautyProfileRepository()

    fun checkFeatureToggleServices(): MutableLiveData<Resource<List<FeatureToggleServicePojo>>> {
        return verificationCodeRepository.checkfeatureToggleServices();
    }

    fun onForgetPasswordNew(emailOrNumber: String, isMobile: Boolean, modeType: String): MutableLiveData<Resource<OnlyData<ForgotPasswordModel>>> {
        return forgotPasswordRepository.forgotPasswordNew(emailOrNumber, isMobile, modeType)
    }

    fun onSkip(): MutableLiveData<Resource<Boolean>> {
        return repository.onSkip()
    }

    /**
     * Arguments are passed by position, so their order must match the repository's sendOtpSms;
     * userId and screenName default to empty strings when a caller omits them.
     */
    fun sendOtpSms(mode:String,value: String, verificationType: String, countryCode: String, userId: String? = "", screenName: String? = ""): MutableLiveData<Resource<SendSmsModel>> {
        return verificationCodeRepository.sendOtpSms(mode,value, verificationType, countryCode, userId, screenName)
    }

    /**
     * Both userIdIntent and the optional userId reach the repository; only userId has a default,
     * an empty string.
     */
    fun verifyOtp(mode:String,code: String, screenName: String, value: String, verificationType: String, userIdIntent: String, countryCode: String, userId: String? = ""): MutableLiveData<Resource<SendSmsModel>> {
        return verificationCodeRepository.verifyOtp(mode,code, screenName, value, verificationType, userIdIntent, countryCode, userId)
    }
}
