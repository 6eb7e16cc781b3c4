/*
 * Sends the two password-recovery requests (asking for a recovery code, then setting the new
 * password) and reports each outcome through a new MutableLiveData of Resource. Each method builds
 * a JsonObject from its arguments and passes it to BaseApplication.doServerCall with a
 * ServerInterface callback. That callback later sets the LiveData to a success or to an error
 * message. Error bodies are parsed with Gson, and their errorCode selects the message. A single
 * repository instance is shared through the companion object.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.EmailModel
import com.belvarel.soco.model.ForgotPasswordModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class ForgotPasswordRepository {
    /**
     * Holds the one shared instance; the companion's lazy property reads it on first access.
     */
    object HOLDER {
        val INSTANCE = ForgotPasswordRepository()
    }

    companion object {
        val instanceForgotPasswordRepository: ForgotPasswordRepository by lazy {
            HOLDER.INSTANCE
        }
        /**
         * The property above already compiles to a JVM getter named
         * getInstanceForgotPasswordRepository, so this function needs a different JVM name to
         * avoid a signature clash.
         */
        @JvmName("getInstanceForgotPasswordRepositoryFunction") fun getInstanceForgotPasswordRepository() = instanceForgotPasswordRepository
    }
    /**
     * When type is true, emailOrNumber is sent as a phone number with a delivery mode and country
     * code; otherwise it is sent as an email.
     */
    fun forgotPasswordNew(emailOrNumber: String, type:Boolean, modeType:String):
            MutableLiveData<Resource<OnlyData<ForgotPasswordModel>>> {

        val forgotPasswordPojo: MutableLiveData<Resource<OnlyData<ForgotPasswordModel>>> =
            MutableLiveData()

    val jsonObject = JsonObject()
    if (type){
        jsonObject.addProperty("phone_no", emailOrNumber)
        // Only "mode_sms" and "mode_whatsapp" add a mode, so "mode_whatsapp" sends mode "whatsapp"
        // and any other modeType sends no mode key at all.
        if (modeType.equals("mode_sms"))
        jsonObject.addProperty("mode", "sms")
        else if (modeType.equals("mode_whatsapp"))
            jsonObject.addProperty("mode", "whatsapp")
        // The country code comes from stored preferences rather than from the arguments, so it
        // must be saved before this call.
        jsonObject.addProperty("phone_code", BaseApplication.prefHelper.countryCode)

    }else{
        jsonObject.addProperty("email", emailOrNumber)

    }
        // The returned LiveData holds no value until one of the callbacks below sets it.
        BaseApplication.doServerCall(
            { UserRequest.forgotPasswordNew(jsonObject) },
            object : ServerInterface<OnlyData<ForgotPasswordModel>> {

                override fun onSuccess(data: OnlyData<ForgotPasswordModel>) {
                    forgotPasswordPojo.value = Resource.success(data)
                }

                override fun onCustomError(e: ApiError) {
                    // With no error body there is nothing to parse, so the ApiError message is
                    // passed on unchanged.
                    if (e.body.isNullOrEmpty()) {
                        forgotPasswordPojo.value = Resource.error(e.message, null)
                    } else {
                        // A TypeToken keeps the generic argument that erasure would drop, so Gson
                        // can build OnlyData<ForgotPasswordModel>.
                        val type = object : TypeToken<OnlyData<ForgotPasswordModel>>() {

                        }.type
                        val newResponse: OnlyData<ForgotPasswordModel> = Gson().fromJson(e.body, type)
                        // Each recognised code is passed on as the message string itself, so
                        // observers must compare against these exact strings. For example, an
                        // errorCode of "USER_NOT_FOUND" yields Resource.error("USER_NOT_FOUND").
                        when (newResponse.errorCode) {
                            "USER_NOT_FOUND" -> {
                                forgotPasswordPojo.value = Resource.error("USER_NOT_FOUND", null)
                            }
                            "UNVERIFIED_PHONE" -> {
                                forgotPasswordPojo.value = Resource.error("UNVERIFIED_PHONE", null)
                            }
                            "ACTIVE_OTP_ALREADY_SENT" -> {
                                forgotPasswordPojo.value = Resource.error("ACTIVE_OTP_ALREADY_SENT", null)
                            }
                            "INVALID_PHONE_NUMBER" -> {
                                forgotPasswordPojo.value = Resource.error("INVALID_PHONE_NUMBER", null)
                            }
                            "Internal Error" -> {
                                forgotPasswordPojo.value = Resource.error("Internal Error", null)
                            }
                            else -> {
                                // For unrecognised codes, the server's own message is used, or the
                                // generic text if that message is null or empty.
                                if (newResponse.message.isNullOrEmpty()) {
                                    forgotPasswordPojo.value = Resource.error("Something went wrong, please try again later.", null)

                                } else {
                                    forgotPasswordPojo.value = Resource.error(
                                        newResponse.message!!, null
                                    )
                                }
                            }
                        }

                    }

                }

                // Any thrown failure, such as a network or parsing error, collapses to the generic
                // message.
                override fun onError(e: Throwable) {
                    forgotPasswordPojo.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }

        )
        return forgotPasswordPojo
    }



    /**
     * When type is true, this is a code-based reset using userid, code and password. Otherwise it
     * is a key/token reset. Arguments not used by the chosen branch are ignored.
     */
    fun resetPassword(password: String, code:String, userid:String, passwordkey: String, passwordtoken: String,
                      type:Boolean): MutableLiveData<Resource<OnlyData<EmailModel>>> {
        val resetPasswordPojo: MutableLiveData<Resource<OnlyData<EmailModel>>> = MutableLiveData()
        val jsonObject = JsonObject()
        if (type){
            jsonObject.addProperty("user_id", userid)
            jsonObject.addProperty("code", code)
            jsonObject.addProperty("new_password", password)
        }else{
            jsonObject.addProperty("new_password", password)
            // The confirmation is always the same password, so no mismatch can arise from this
            // request.
            jsonObject.addProperty("new_password_confirmation", password)
            jsonObject.addProperty("password_key", passwordkey)
            jsonObject.addProperty("password_token", passwordtoken)
            jsonObject.addProperty("user_id", userid)

        }

        BaseApplication.doServerCall(
            { UserRequest.resetPassword(jsonObject) },
            object : ServerInterface<OnlyData<EmailModel>> {

                override fun onSuccess(data: OnlyData<EmailModel>) {

                    resetPasswordPojo.value = Resource.success(data)
                }

                override fun onCustomError(e: ApiError) {

                    // Unlike forgotPasswordNew, an empty ApiError message falls back to the
                    // generic text here.
                    if (e.body.isNullOrEmpty()) {
                        if (e.message.isNotEmpty()) {
                            resetPasswordPojo.value = Resource.error(e.message, null)
                        } else {
                            resetPasswordPojo.value = Resource.error("Something went wrong, please try again later.", null)
                        }

                    }else{
                        // The error body is read with the ForgotPasswordModel type, but only
                        // errorCode and message are used from it.
                        val type = object : TypeToken<OnlyData<ForgotPasswordModel>>() {

                        }.type
                        val newResponse: OnlyData<ForgotPasswordModel> = Gson().fromJson(e.body, type)
                        // Unlike the forgot flow, these codes are turned into localized string
                        // resources through the application instance.
                        when (newResponse.errorCode) {
                            "REPEAT_PASSWORD" ->{
                                resetPasswordPojo.value= Resource.error(BaseApplication.instance.getString(R.string.repeat_password), null)
                            }
                            "Internal Error" ->{
                                resetPasswordPojo.value= Resource.error(BaseApplication.instance.getString(R.string.internal_error), null)
                            }

                            else -> {
                                if (newResponse.message.isNullOrEmpty()) {
                                    resetPasswordPojo.value = Resource.error("Something went wrong, please try again later.", null)

                                } else {
                                    // The message was just checked to be non-empty, so let always
                                    // produces a Resource here.
                                    resetPasswordPojo.value = newResponse.message?.let {
                                        Resource.error(
                                            it, null
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Thrown failures report the same generic message as in forgotPasswordNew.
                override fun onError(e: Throwable) {

                    resetPasswordPojo.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        )

        return resetPasswordPojo
    }

}
