/*
 * Checks a phone number with the server through UserRequest.checkPhone and reports the outcome as
 * a Resource in a LiveData made per call. checkPhoneApi builds a JSON filter string from the
 * number and country code, and optionally adds the new-response flag. Custom API errors are
 * translated in order: known error codes become localized strings, then the server message is
 * used, then a generic fallback.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.PhoneNumberModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource
import org.json.JSONObject
import java.util.HashMap

class MobileNumberRepository
{

    object HOLDER{
        val INSTANCE = MobileNumberRepository()
    }
    companion object{
        val instanceMobileNumberRepository : MobileNumberRepository by lazy { HOLDER.INSTANCE }
    }

    // isNewResponse only decides whether is_new_response:true is added to the filter. The other
    // two fields are always sent.
    fun checkPhoneApi(phone: String, isNewResponse: Boolean,countryCode: String): MutableLiveData<Resource<PhoneNumberModel>> {
        val registerPhoneData = MutableLiveData<Resource<PhoneNumberModel>>()
        val map: HashMap<String, String> = HashMap()
        // Values are quoted and escaped so they cannot break out of the JSON filter
        if (isNewResponse) {
            // For example, phone 9876543210 and code 91 give
            // {"phone_no":"9876543210","is_new_response":true,"phone_code":"91"}.
            map["filter"] = "{\"phone_no\":${JSONObject.quote(phone)},\"is_new_response\":true,\"phone_code\":${JSONObject.quote(countryCode)}}"
        } else {
            map["filter"] = "{\"phone_no\":${JSONObject.quote(phone)},\"phone_code\":${JSONObject.quote(countryCode)}}"

        }
        BaseApplication.doServerCall({ UserRequest.checkPhone(map) }, object : ServerInterface<PhoneNumberModel> {
            override fun onError(e: Throwable) {
                registerPhoneData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: PhoneNumberModel) {
                registerPhoneData.value = Resource.success(data)
            }

            override fun onCustomError(e: ApiError) {
                // A non-empty error body is parsed again with Gson as OnlyData<PhoneNumberModel>
                // to read its errorCode and message.
                if (e.body != null && e.body.length != 0) {
                    val type =
                        object : TypeToken<OnlyData<PhoneNumberModel>>() {}.type
                    val data: OnlyData<PhoneNumberModel> = Gson().fromJson(e.body, type)
                    if (data.errorCode == "ALREADY_TAKEN") {
                        // Both known codes map to app string resources, so the user sees text in
                        // the app's language rather than the server's wording.
                        registerPhoneData.value= Resource.error(BaseApplication.instance.getString(R.string.already_taken), null)
                    } else if (data.errorCode == "INVALID_PHONE_NUMBER") {

                        registerPhoneData.value= Resource.error( BaseApplication.instance.getString(R.string.invalid_phone_no), null)
                    } else if (data.message != null && data.message!!.isNotEmpty()) {
                        registerPhoneData.value= Resource.error(data.message!!, null)
                    } else {
                        registerPhoneData.value= Resource.error("Something went wrong, please try again later.", null)
                    }
                } else if (e.message.isNotEmpty()) {
                    registerPhoneData.value= Resource.error(e.message, null)
                } else {
                    registerPhoneData.value= Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return registerPhoneData
    }
}
