/*
 * Fetches in-app data through UserRequest.inAppUpdate and turns the raw response into one cookie
 * string wrapped in a Resource. getInAppResponse makes a fresh LiveData per call, and whichever
 * ServerInterface callback BaseApplication.doServerCall invokes sets it to success or error.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.utils.Resource
import org.json.JSONObject
import retrofit2.Response

class InAppRepository {

    object HOLDER{
        val INSTANCE = InAppRepository()
    }

    companion object{
        val instanceInApiRepository : InAppRepository by lazy { HOLDER.INSTANCE }
    }

    fun getInAppResponse(): MutableLiveData<Resource<String>> {
        val mutableData = MutableLiveData<Resource<String>>()
        BaseApplication.doServerCall({ UserRequest.inAppUpdate() }, object :
            ServerInterface<Any> {
            override fun onError(e: Throwable) {
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
            }

            // Leaves the LiveData unset, so a success reaches observers only through
            // onSuccessForBody.
            override fun onSuccess(data: Any) {}
            override fun onCustomError(e: ApiError) {
                mutableData.value = Resource.error(e.message, null)
            }

            override fun onSuccessForBody(response: Response<Any>) {
                val obj = JSONObject(response.body().toString())
                val jsonObjData = obj.optJSONObject("results")
                val jsonObjDataInternal = jsonObjData?.optJSONObject("data")
                // Each opt step yields null for a missing key, so a missing token appears in the
                // string as the text null.
                val ssoToken =jsonObjDataInternal?.opt("sso_token")
                // For example, token abc and header a=1; Path=/ give sso_token=abc; a=1; Path=/. A
                // missing header also appears as null.
                val setCookie = response.headers().get("Set-Cookie")
                // Cookie string: the sso token from the body followed by the Set-Cookie header
                mutableData.value = Resource.success("sso_token=$ssoToken; $setCookie")
            }
        },true)
        return mutableData
    }
}
