/*
 * Builds JSON requests to send and check one-time codes, plus a feature-toggle lookup, and runs
 * each through BaseApplication.doServerCall. Each public method creates its own MutableLiveData,
 * starts the call and returns at once. The Resource is set later by one of three callbacks:
 * onError for a thrown failure, onCustomError for an ApiError, or onSuccess for a parsed body.
 * sendOtpSms and verifyOtp map errors the same way: a listed server errorCode becomes the message
 * verbatim, otherwise the body's message, then the ApiError message, then a generic text. A lazily
 * created shared instance is exposed through the companion.
 */
package com.belvarel.soco.smsverification

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.FeatureToggleServicePojo
import com.belvarel.soco.model.otpmodel.SendSmsModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class VerificationCodeRepository{

    companion object {
        /**
         * The lazy property defers to HOLDER.INSTANCE, which is built on first access to HOLDER.
         * The constructor stays public, so other instances can still be created.
         */
        val instancesVerificationCodeRepository : VerificationCodeRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = VerificationCodeRepository()
    }

    fun checkfeatureToggleServices(): MutableLiveData<Resource<List<FeatureToggleServicePojo>>> {
        // Observers see no value until a callback fires. LiveData.setValue must run on the main
        // thread, so these callbacks depend on being invoked there.
        val feature_toggle_service_data = MutableLiveData<Resource<List<FeatureToggleServicePojo>>>()
        val param = HashMap<String, String>()
        // The filter is a JSON string that uses an $in operator over five feature names. The
        // backslash before $ stops Kotlin from reading $in as a string template.
        param["filter"] = "{\"feature_name\":{\"\$in\":[\"otp_sms\",\"otp_whatsapp\",\"otp_email\",\"cart_verified_only_apply_points\",\"cart_verified_only_apply_voucher\"]}}"
        BaseApplication.doServerCall({ UserRequest.checkfeatureToggleServices(param) }, object : ServerInterface<OnlyDataList<FeatureToggleServicePojo>> {

            override fun onError(e: Throwable) {
                // The Throwable is discarded, so observers get only the fixed text and null data.
                feature_toggle_service_data.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                feature_toggle_service_data.value = Resource.error(e.message, null)
            }

            override fun onSuccess(data: OnlyDataList<FeatureToggleServicePojo>) {
                // The returned list is passed on unfiltered.
                feature_toggle_service_data.value = Resource.success(data.data)
            }
        })
        return feature_toggle_service_data
    }

    /**
     * userId and screenName default to "" and may also be null. verificationType chooses the body:
     * "sms" adds phone fields, "email" adds only mode and entity, and any other value sends an
     * empty object. The value argument is read only in the sms branch.
     */
    fun sendOtpSms(mode: String, value: String, verificationType: String, countryCode: String, userId: String? = "", screenName: String? = ""): MutableLiveData<Resource<SendSmsModel>> {
        val sendOtpData = MutableLiveData<Resource<SendSmsModel>>()
        val requestObject = JsonObject()
        if(verificationType == "sms") {
            requestObject.addProperty("entity", "phone_no")
            // A mode other than these two strings leaves "mode" out of the body.
            if (mode == "mode_sms") {
                requestObject.addProperty("mode", "sms")
            } else if (mode == "mode_whatsapp") {
                requestObject.addProperty("mode", "whatsapp")
            }
            // An explicit countryCode wins over the stored one. For example, passing "" falls back
            // to the preference helper's countryCode.
            var phoneCode = if(countryCode.isNotEmpty()) countryCode else BaseApplication.getPrefHelper().countryCode
            requestObject.addProperty("phone_no", Utils.removeCountryCodeWithZero(value))
            requestObject.addProperty("phone_code", phoneCode)
            // Gson's addProperty with a null String stores JSON null, so a null userId is still
            // sent as a key.
            requestObject.addProperty("user_id", userId)
            // Only this exact screen name adds the quick-registration flag.
            if(screenName == "BottomSheetRegisterPhoneNumber"){
                requestObject.addProperty("is_quick_registering", true)
            }
        }else if(verificationType == "email"){
            requestObject.addProperty("mode", "email")
            requestObject.addProperty("entity", "email")
        }
        BaseApplication.doServerCall({ UserRequest.sendOtpSms(requestObject) }, object : ServerInterface<SendSmsModel> {
            override fun onError(e: Throwable) {
                sendOtpData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                // When the error carries a body, it is parsed as OnlyData<SendSmsModel>. The
                // TypeToken keeps the generic type through erasure. Malformed JSON makes Gson
                // throw inside this callback.
                if (!e.body.isNullOrEmpty()) {
                    val listType = object : TypeToken<OnlyData<SendSmsModel>>() {}.getType()
                    val baseResponse: OnlyData<SendSmsModel> = Gson().fromJson<OnlyData<SendSmsModel>>(e.body, listType)
                    if (baseResponse.errorCode != null) {
                        // Listed codes are forwarded as the message itself so callers can match on
                        // them, and return skips the fallback below. An unlisted code falls
                        // through. For example, errorCode "OTP_MAXIMUM" yields
                        // Resource.error("OTP_MAXIMUM"), while errorCode "X" with message "Too
                        // many" yields "Too many".
                        when (baseResponse.errorCode) {
                            "Internal Error" -> {
                                sendOtpData.value = Resource.error("Internal Error", null)
                                return
                            }
                            "ALREADY_TAKEN" -> {
                                sendOtpData.value = Resource.error("ALREADY_TAKEN", null)
                                return
                            }
                            "ACTIVE_OTP_ALREADY_SENT" -> {
                                sendOtpData.value = Resource.error("ACTIVE_OTP_ALREADY_SENT", null)
                                return
                            }
                            "INVALID_PHONE_NUMBER" -> {
                                sendOtpData.value = Resource.error("INVALID_PHONE_NUMBER", null)
                                return
                            }
                            "OTP_MAXIMUM" ->{
                                sendOtpData.value = Resource.error("OTP_MAXIMUM", null)
                                return
                            }
                        }
                    }
                    if (!baseResponse.message.isNullOrEmpty()) {
                        sendOtpData.value = Resource.error(baseResponse.message!!, null)
                    } else {
                        sendOtpData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                } else if(e.message.isNotEmpty()){
                    sendOtpData.value = Resource.error(e.message, null)
                }else{
                    sendOtpData.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onSuccess(data: SendSmsModel) {
                // success must be exactly true. Both null and false are reported as the generic
                // error, even though the call itself succeeded.
                if (data.success == true) {
                    sendOtpData.value = Resource.success(data)
                } else {
                    sendOtpData.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return sendOtpData
    }

    /**
     * phoneCode is resolved first but only read in the non-forgot-password sms branch. Note two
     * user fields: userIdIntent feeds the password flow and userId feeds the phone flow.
     * screenName is also passed on to UserRequest.verifyOtp.
     */
    fun verifyOtp(mode: String, code: String, screenName: String, valu: String, verificationType: String, userIdIntent: String, countryCode: String, userId: String? = ""): MutableLiveData<Resource<SendSmsModel>> {
        val verificationData = MutableLiveData<Resource<SendSmsModel>>()
        val requestObject = JsonObject()
        val phoneCode = if(countryCode.isEmpty()) BaseApplication.getPrefHelper().countryCode else countryCode
        if(verificationType == "sms") {
            // The forgot-password flow identifies the user by userIdIntent with entity "password"
            // and sends no phone number or phone code.
            if(screenName == "FragmentForgotPassword"){
                requestObject.addProperty("code", code)
                requestObject.addProperty("user_id", userIdIntent)
                requestObject.addProperty("entity", "password")
                if (mode == "mode_sms") {
                    requestObject.addProperty("mode", "sms")
                } else if (mode == "mode_whatsapp") {
                    requestObject.addProperty("mode", "whatsapp")
                }
            }else {
                requestObject.addProperty("code", code)
                requestObject.addProperty("entity", "phone_no")
                if (mode == "mode_sms") {
                    requestObject.addProperty("mode", "sms")
                } else if (mode == "mode_whatsapp") {
                    requestObject.addProperty("mode", "whatsapp")
                }
                requestObject.addProperty("phone_no", Utils.removeCountryCodeWithZero(valu))
                requestObject.addProperty("phone_code", phoneCode)
                requestObject.addProperty("user_id", userId)
                if(screenName == "BottomSheetRegisterPhoneNumber"){
                    requestObject.addProperty("is_quick_registering", true)
                }
            }
        }else if(verificationType == "email"){
            // Email verification sends only the code, mode and entity; valu is not read here.
            requestObject.addProperty("code", code)
            requestObject.addProperty("mode", "email")
            requestObject.addProperty("entity", "email")
        }
        BaseApplication.doServerCall({ UserRequest.verifyOtp(requestObject, screenName) }, object : ServerInterface<SendSmsModel> {
            override fun onError(e: Throwable) {
                verificationData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                if (!e.body.isNullOrEmpty()) {
                    val listType = object : TypeToken<OnlyData<SendSmsModel>>() {}.getType()
                    // Parsing follows the same steps as in sendOtpSms.
                    val baseResponse: OnlyData<SendSmsModel> = Gson().fromJson<OnlyData<SendSmsModel>>(e.body, listType)
                    if (baseResponse.errorCode != null) {
                        // The verification step recognises its own set of codes (INVALID_DATA,
                        // NO_ACTIVE_OTP_REQUEST, INCORRECT_OTP) besides "Internal Error". Codes
                        // such as OTP_MAXIMUM are not listed here, so they fall through to the
                        // body's message.
                        when (baseResponse.errorCode) {
                            "Internal Error" -> {
                                verificationData.value = Resource.error("Internal Error", null)
                                return
                            }
                            "INVALID_DATA" -> {
                                verificationData.value = Resource.error("INVALID_DATA", null)
                                return
                            }
                            "NO_ACTIVE_OTP_REQUEST" -> {
                                verificationData.value = Resource.error("NO_ACTIVE_OTP_REQUEST", null)
                                return
                            }
                            "INCORRECT_OTP" -> {
                                verificationData.value = Resource.error("INCORRECT_OTP", null)
                                return
                            }
                        }
                    }
                    if (!baseResponse.message.isNullOrEmpty()) {
                        verificationData.value = Resource.error(baseResponse.message!!, null)
                    } else {
                        verificationData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                } else if(e.message.isNotEmpty()){
                    verificationData.value = Resource.error(e.message, null)
                }else{
                    verificationData.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onSuccess(data: SendSmsModel) {
                // As in sendOtpSms, a missing or false success flag becomes the generic error.
                if (data.success == true) {
                    verificationData.value = Resource.success(data)
                } else {
                    verificationData.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }

        })
        return verificationData
    }

}
