/*
 * Wraps the registration and login endpoints of UserRequest so that each call returns a fresh
 * MutableLiveData that a ServerInterface callback fills. Each method builds its request payload (a
 * Gson JsonObject, a query map holding a JSON filter string, or plain arguments) and hands a
 * request lambda to BaseApplication.doServerCall. It then maps the callbacks to Resource.success
 * or Resource.error. Failure handling differs by endpoint: some methods pass the server message
 * through, some put a generic sentence in its place when it is empty, and the two registration
 * calls parse a 403 body for known codes. Callers observe the returned LiveData, and a single
 * shared instance is reached through the companion.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.StatusCode
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.CountyCodePojo
import com.belvarel.soco.model.EmailModel
import com.belvarel.soco.model.LoginPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.PhoneNumberModel
import com.belvarel.soco.model.RegisterPojo
import com.belvarel.soco.model.UsernameSuggestionModel
import com.belvarel.soco.model.pojo.DataMessagePojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource
import retrofit2.Response
import retrofit2.HttpException
import java.io.IOException
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state of its own, because every call creates its own LiveData, so the results of
 * separate calls never overwrite one another.
 */
class RegisterRepository {

    /**
     * Passes the credentials and the optional screenLocation unchanged to newLoginAuthenticate.
     * The LiveData is returned as soon as doServerCall is invoked and gets a value only through
     * one of the callbacks below.
     */
    fun authenticateLogin(email: String, password: String, screenLocation: String?): MutableLiveData<Resource<OnlyDataMeta<LoginPojo>>> {
        val data = MutableLiveData<Resource<OnlyDataMeta<LoginPojo>>>()
        BaseApplication.doServerCall(
            method = { UserRequest.newLoginAuthenticate(email, password, screenLocation) },
            serverInterface = object : ServerInterface<OnlyDataMeta<LoginPojo>> {
                // Whatever reaches onError becomes the generic sentence, so the throwable's detail
                // never reaches observers.
                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(value: OnlyDataMeta<LoginPojo>) {
                    setSuccess(value)
                }

                override fun onSuccessForBody(apiResponse: Response<OnlyDataMeta<LoginPojo>>) {
                    super.onSuccessForBody(apiResponse)
                }

                private fun setSuccess(profileDetails: OnlyDataMeta<LoginPojo>) {
                    // LiveData.setValue must run on the main thread, so doServerCall has to
                    // deliver these callbacks there, and delivery on a background thread would
                    // throw.
                    data.value = Resource.success(profileDetails)
                }

                // The server message is posted as is, even when it is empty, whereas checkEmailApi
                // and usernameSuggestionApi put the generic sentence in its place in that case.
                override fun onCustomError(apiError: ApiError) {
                    data.value = Resource.error(apiError.message, null)
                }
            }
        )
        return data
    }

    fun checkEmailApi(email: String): MutableLiveData<Resource<EmailModel>> {
        val data = MutableLiveData<Resource<EmailModel>>()
        val jsonObject = JsonObject()
         jsonObject.addProperty("email", email)

        BaseApplication.doServerCall(
            method = { UserRequest.checkEmail(jsonObject) },
            serverInterface = object : ServerInterface<EmailModel> {
                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(value: EmailModel) {
                    setSuccess(value)
                }

                override fun onSuccessForBody(apiResponse: Response<EmailModel>) {
                    super.onSuccessForBody(apiResponse)
                }

                private fun setSuccess(profileDetails: EmailModel) {
                    data.value = Resource.success(profileDetails)
                }

                override fun onCustomError(apiError: ApiError) {
                    if (apiError.message.isNotEmpty()) {
                        data.value = Resource.error(apiError.message, null)
                    }else{
                        data.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            }
        )
        return data
    }

    /**
     * The phone check uses a query map whose single filter entry is a JSON string built by
     * interpolation. With phone 5551234, countryCode 1 and isNewResponse false, the filter is
     * {"phone_no":"5551234","phone_code":"1"}, and isNewResponse true adds "is_new_response":true
     * between the two fields.
     */
    fun checkPhoneApi(phone: String, isNewResponse: Boolean, countryCode: String): MutableLiveData<Resource<PhoneNumberModel>> {
        val data = MutableLiveData<Resource<PhoneNumberModel>>()
        val map = HashMap<String, String>()
        if (isNewResponse) {
            map["filter"] = "{\"phone_no\":\"$phone\",\"is_new_response\":true,\"phone_code\":\"$countryCode\"}"
        } else {
            map["filter"] = "{\"phone_no\":\"$phone\",\"phone_code\":\"$countryCode\"}"
        }

        BaseApplication.doServerCall(
            method = { UserRequest.checkPhone(map) },
            serverInterface = object : ServerInterface<PhoneNumberModel> {
                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(value: PhoneNumberModel) {
                    setSuccess(value)
                }

                override fun onSuccessForBody(apiResponse: Response<PhoneNumberModel>) {
                    super.onSuccessForBody(apiResponse)
                }

                private fun setSuccess(profileDetails: PhoneNumberModel) {
                    data.value = Resource.success(profileDetails)
                }

                override fun onCustomError(apiError: ApiError) {
                    // An error that carries a body is decoded as OnlyData<PhoneNumberModel> so its
                    // errorCode can be read, and without a body only apiError.message is
                    // available.
                    if (!apiError.body.isNullOrEmpty()){
                        val gson = Gson()
                        // The anonymous TypeToken subclass keeps the generic argument at runtime,
                        // so Gson builds a PhoneNumberModel inside OnlyData instead of a raw map.
                        val type = object: TypeToken<OnlyData<PhoneNumberModel>>() {
                        }.type
                        val errorData: OnlyData<PhoneNumberModel> = gson.fromJson(apiError.body, type)
                        // The two known codes are posted as the error text itself, so observers
                        // compare the message against ALREADY_TAKEN or INVALID_PHONE_NUMBER rather
                        // than show it.
                        when(errorData.errorCode){
                            "ALREADY_TAKEN" -> data.value = Resource.error("ALREADY_TAKEN", null)

                            "INVALID_PHONE_NUMBER" -> data.value = Resource.error("INVALID_PHONE_NUMBER", null)
                            else -> {
                                // message is nullable, so a null or empty message falls back to
                                // the generic sentence, and the elvis on the next line only
                                // satisfies the type checker.
                                if (errorData.message?.isNotEmpty() == true) {
                                    data.value = Resource.error(errorData.message ?: "", null)
                                }else{
                                    data.value = Resource.error("Something went wrong, please try again later.", null)
                                }
                            }
                        }
                    }else{
                        if (apiError.message.isNotEmpty()) {
                            data.value = Resource.error(apiError.message, null)
                        } else {
                            data.value = Resource.error("Something went wrong, please try again later.", null)
                        }
                    }


                }

            }
        )
        return data
    }

    /**
     * Asks for active country codes sorted by name with limit 50 and skip 0. Only that one page is
     * requested, so entries past the fiftieth are never fetched by this method.
     */
    fun getCountryCodeList(): MutableLiveData<Resource<OnlyDataList<CountyCodePojo>>> {
        val data = MutableLiveData<Resource<OnlyDataList<CountyCodePojo>>>()
        val map = HashMap<String, String>()
        map["filter"] = "{\"is_active\":\"true\"}"
        map["limit"] = "50"
        map["skip"] = "0"
        map["sort"] = "name"

        BaseApplication.doServerCall(
            method = { UserRequest.getCountyCodeList(map) },
            serverInterface = object : ServerInterface<OnlyDataList<CountyCodePojo>> {
                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)

                }

                override fun onSuccess(value: OnlyDataList<CountyCodePojo>) {
                    setSuccess(value)
                }

                override fun onSuccessForBody(apiResponse: Response<OnlyDataList<CountyCodePojo>>) {
                    super.onSuccessForBody(apiResponse)
                }

                private fun setSuccess(value: OnlyDataList<CountyCodePojo>) {
                    data.value = Resource.success(value)
                }

                override fun onCustomError(apiError: ApiError) {
                    // The message is posted even when it is empty, with no generic fallback.
                    data.value = Resource.error(apiError.message, null)

                }
            })
        return data
    }

    /**
     * The fields go positionally to checkAuthRegistration in the order username, email, password,
     * firstName, lastName, gender and phone, which differs from this signature, so any reordering
     * on either side must be checked against the other. A null referralCode or phoneCode becomes
     * an empty string, while screenLocation stays nullable.
     */
    fun newCheckAuthApi(
        firstName: String,
        lastName: String,
        username: String,
        email: String,
        password: String,
        gender: String,
        phone: String,
        referralCode: String?,
        screenLocation: String?,
        phoneCode : String?
    ): MutableLiveData<Resource<DataMessagePojo<RegisterPojo, CodeMessagePojo>>> {

        val data = MutableLiveData<Resource<DataMessagePojo<RegisterPojo, CodeMessagePojo>>>()
        BaseApplication.doServerCall(
            method = {
                UserRequest.checkAuthRegistration(
                    username,
                    email,
                    password,
                    firstName,
                    lastName,
                    gender,
                    phone,
                    referralCode ?: "",
                    screenLocation,
                    phoneCode ?: ""
                )
            },
            serverInterface = object : ServerInterface<DataMessagePojo<RegisterPojo, CodeMessagePojo>> {
                override fun onError(e: Throwable) {
                    // An HTTP 403 whose body matches one of the three codes posts a specific
                    // message. Any other failure, or a 403 with another code, posts the generic
                    // text.
                    if (e is HttpException) {
                        if (e.code() == StatusCode.RESOURCE_FORBIDDEN) {
                            try {
                                // string() consumes the error body, so it can be read only once. A
                                // null response or body throws a NullPointerException, which the
                                // last catch absorbs.
                                val errorBody = e.response()!!.errorBody()!!.string()
                                val jObjError = JSONObject(errorBody)
                                // The first test reads the message key and the next two read
                                // errorCode. getString throws when a key is absent, so a body with
                                // no message key never reaches the errorCode tests. Matching
                                // ignores case, so for example reserved_username also takes the
                                // first branch.
                                if (jObjError.getString("message").equals("RESERVED_USERNAME",true)) {
                                    data.value = Resource.error("Username telah digunakan", null)
                                } else if (jObjError.getString("errorCode").equals("USERNAME_EXISTS",true)) {
                                    data.value = Resource.error("Username sudah terdaftar", null)
                                } else if (jObjError.getString("errorCode").equals("EMAIL_EXISTS",true)) {
                                    data.value = Resource.error("Alamat email sudah terdaftar", null)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // data was created empty for this call, so null here means that no specific
                    // message was posted. This test is what keeps a matched 403 message from being
                    // overwritten by the generic sentence.
                    if (data.value == null) {
                        data.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onSuccess(value: DataMessagePojo<RegisterPojo, CodeMessagePojo>) {
                    setSuccess(value)
                }

                override fun onSuccessForBody(apiResponse: Response<DataMessagePojo<RegisterPojo, CodeMessagePojo>>) {
                    super.onSuccessForBody(apiResponse)
                }

                private fun setSuccess(profileDetails: DataMessagePojo<RegisterPojo, CodeMessagePojo>) {
                    data.value = Resource.success(profileDetails)

                }

                override fun onCustomError(apiError: ApiError) {
                    data.value = Resource.error(apiError.message, null)
                }
            }
        )
        return data
    }


    /**
     * Sends the registration fields as one JSON body under snake_case keys, with registration_hash
     * stored under "hash".
     */
    fun newCheckAuthQuickRegisterApiNew(
        registration_hash: String,
        firstName: String,
        lastName: String,
        username: String,
        password: String,
        phone: String,
        email: String,
        phoneCode: String?,
        gender : String? = "",
        screenName : String? = ""
    ): MutableLiveData<Resource<DataMessagePojo<RegisterPojo, CodeMessagePojo>>> {

        val jsonObject = JsonObject()
        jsonObject.addProperty("hash" , registration_hash)
        jsonObject.addProperty("user_name", username)
        jsonObject.addProperty("password" , password)
        jsonObject.addProperty("first_name" , firstName)
        jsonObject.addProperty("last_name" , lastName)
        jsonObject.addProperty("phone_no" , phone)
        jsonObject.addProperty("email" , email)
        // Unlike newCheckAuthApi, this passes a null phoneCode to addProperty without defaulting
        // it to an empty string.
        jsonObject.addProperty("phone_code" , phoneCode)
        // Gender is added only when screenName is exactly BottomSheetRegisterPhoneNumber, so with
        // the default empty screenName, or any other value, the body has no gender key.
        if (screenName == "BottomSheetRegisterPhoneNumber"){
            jsonObject.addProperty("gender" , gender)
        }

        val data = MutableLiveData<Resource<DataMessagePojo<RegisterPojo, CodeMessagePojo>>>()
        BaseApplication.doServerCall(
            method = {
                UserRequest.checkAuthQuickRegistration(jsonObject)
            },
            serverInterface = object : ServerInterface<DataMessagePojo<RegisterPojo, CodeMessagePojo>> {
                override fun onError(e: Throwable) {
                    // Non-HTTP failures and non-403 statuses post the generic text here as well.
                    if (e is HttpException) {
                        if (e.code() == StatusCode.RESOURCE_FORBIDDEN) {
                            try {
                                val errorBody = e.response()!!.errorBody()!!.string()
                                // Same 403 handling as newCheckAuthApi. A missing key or null link
                                // ends in the catch blocks, and the generic text is posted.
                                val jObjError = JSONObject(errorBody)
                                if (jObjError.getString("message").equals("RESERVED_USERNAME",true)) {
                                    data.value = Resource.error("Username telah digunakan", null)
                                } else if (jObjError.getString("errorCode").equals("USERNAME_EXISTS",true)) {
                                    data.value = Resource.error("Username sudah terdaftar", null)
                                } else if (jObjError.getString("errorCode").equals("EMAIL_EXISTS",true)) {
                                    data.value = Resource.error("Alamat email sudah terdaftar", null)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // As in newCheckAuthApi, a message already posted for a matched 403 code is
                    // kept, and any other outcome becomes the generic sentence.
                    if (data.value == null) {
                        data.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onSuccess(value: DataMessagePojo<RegisterPojo, CodeMessagePojo>) {
                    setSuccess(value)
                }

                override fun onSuccessForBody(apiResponse: Response<DataMessagePojo<RegisterPojo, CodeMessagePojo>>) {
                    super.onSuccessForBody(apiResponse)
                }

                private fun setSuccess(profileDetails: DataMessagePojo<RegisterPojo, CodeMessagePojo>) {
                    data.value = Resource.success(profileDetails)

                }

                override fun onCustomError(apiError: ApiError) {
                    data.value = Resource.error(apiError.message, null)
                }
            }
        )
        return data
    }

    /**
     * Trades a registration hash for a login result of the same type that authenticateLogin
     * returns, and the body holds only the hash field.
     */
    fun registrationHashLogin(registration_hash: String): MutableLiveData<Resource<OnlyDataMeta<LoginPojo>>> {
        val data = MutableLiveData<Resource<OnlyDataMeta<LoginPojo>>>()

        val jsonObject = JsonObject()
        jsonObject.addProperty("hash" , registration_hash)

        BaseApplication.doServerCall(
            method = { UserRequest.registrationHashLogin(
                jsonObject
            ) },
            serverInterface = object : ServerInterface<OnlyDataMeta<LoginPojo>> {
                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(value: OnlyDataMeta<LoginPojo>) {
                    setSuccess(value)
                }

                override fun onSuccessForBody(apiResponse: Response<OnlyDataMeta<LoginPojo>>) {
                    super.onSuccessForBody(apiResponse)
                }

                private fun setSuccess(value: OnlyDataMeta<LoginPojo>) {
                    data.value = Resource.success(value)
                }

                override fun onCustomError(apiError: ApiError) {
                    // Posts the server message as is, even when it is empty.
                    data.value = Resource.error(apiError.message, null)
                }
            }
        )
        return data
    }

    /**
     * Sends the candidate username as {"user_name": ...}. Its failure handling mirrors
     * checkEmailApi, posting the generic sentence when the server message is empty.
     */
    fun usernameSuggestionApi(username: String): MutableLiveData<Resource<UsernameSuggestionModel>> {
        val data = MutableLiveData<Resource<UsernameSuggestionModel>>()
        val jsonObject = JsonObject()
         jsonObject.addProperty("user_name", username)

        BaseApplication.doServerCall(
            method = { UserRequest.usernameSuggestionApi(jsonObject) },
            serverInterface = object : ServerInterface<UsernameSuggestionModel> {
                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(value: UsernameSuggestionModel) {
                    setSuccess(value)
                }

                override fun onSuccessForBody(apiResponse: Response<UsernameSuggestionModel>) {
                    super.onSuccessForBody(apiResponse)
                }

                private fun setSuccess(profileDetails: UsernameSuggestionModel) {
                    data.value = Resource.success(profileDetails)
                }

                override fun onCustomError(apiError: ApiError) {
                    if (apiError.message.isNotEmpty()) {
                        data.value = Resource.error(apiError.message, null)
                    }else{
                        data.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            }
        )
        return data
    }

    /**
     * INSTANCE is created once, when HOLDER is first accessed.
     */
    object HOLDER {
        val INSTANCE = RegisterRepository()
    }

    companion object {
        /**
         * by lazy synchronizes its initialization by default, so concurrent first reads all get
         * the one HOLDER.INSTANCE. Direct RegisterRepository() calls elsewhere would still create
         * separate instances.
         */
        val instanceRegisterRepository: RegisterRepository by lazy { HOLDER.INSTANCE }
    }
}
