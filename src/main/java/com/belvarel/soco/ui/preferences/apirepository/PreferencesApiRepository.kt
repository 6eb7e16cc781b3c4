/*
 * Asks the server to drop this device's FCM token, then logs the user out locally. Both methods
 * read the stored token from prefHelper and pass a request builder and a ServerInterface callback
 * to BaseApplication.doServerCall. Every callback calls logoutUser, so the local logout never
 * depends on the server's answer. One shared instance is reached through the companion property.
 */
package com.belvarel.soco.ui.preferences.apirepository

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.VideoRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.FcmSavePojo
import com.belvarel.soco.model.FcmTokenModel
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.OnlyData

class PreferencesApiRepository {

    /**
     * Holds the single instance, which the companion's lazy property reads on first access.
     */
    internal object HOLDER {
        val INSTANCE = PreferencesApiRepository()
    }


    //For creating a singleton instance of PreferencesApiRepository
    companion object {
        val instancePreferencesApiRepository: PreferencesApiRepository by lazy { HOLDER.INSTANCE }
    }
    /**
     * *********************************************Delete Device Token*****************************************
     */
    internal fun deleteDeviceToken() {
        // If no token is stored, the default given here is returned instead.
        val fcm_token =
            BaseApplication.prefHelper.readFCMToken("FCM_TOKEN", "")
        FcmTokenModel().token = fcm_token
        val hashMap = HashMap<String, String>()
        hashMap["token"] = fcm_token.toString()
        // The token travels as a one-entry map under the key "token", and no session token goes
        // with it.
        BaseApplication.doServerCall(method =
        {
            VideoRequest.deleteDeviceToken(
                hashMap

            )
        },
            serverInterface = object : ServerInterface<OnlyData<Boolean>> {
                // A success, an ApiError and a thrown error all end in logoutUser.
                override fun onSuccess(data: OnlyData<Boolean>) {
                    BaseApplication.prefHelper.logoutUser()
                }

                override fun onCustomError(e: ApiError) {
                    BaseApplication.prefHelper.logoutUser()
                }

                override fun onError(e: Throwable) {
                    BaseApplication.prefHelper.logoutUser()
                }

            })
    }
    /**
     * *********************************************End Delete Device Token*****************************************
     */


    /**
     * *********************************************Delete Register Token*****************************************
     */
    internal fun deleteRegisterToken() {
       val fcm_token: String? =
            BaseApplication.prefHelper.readFCMToken("FCM_TOKEN", "")
        val fcm_token1 =
            BaseApplication.prefHelper.readFCMToken("FCM_TOKEN", "")
        val data = FcmTokenModel()
        data.token = fcm_token1
        data.device = "Android"
        // Unlike deleteDeviceToken, this call sends the session token from prefHelper together
        // with a body that holds the FCM token and the device type.
        BaseApplication.doServerCall(method =
        {
            VideoRequest.deleteMessageToken(
                BaseApplication.prefHelper.token, data
            )
        },
            serverInterface = object : ServerInterface<OnlyDataMeta<FcmSavePojo>> {
                override fun onSuccess(data: OnlyDataMeta<FcmSavePojo>) {
                    BaseApplication.prefHelper.logoutUser()
                }

                override fun onCustomError(e: ApiError) {
                    BaseApplication.prefHelper.logoutUser()
                }

                // Because this callback also logs out, a failed network call still ends the
                // session on the device.
                override fun onError(e: Throwable) {
                    BaseApplication.prefHelper.logoutUser()
                }
            })
    }
    /**
     * *********************************************End Delete Register Token*****************************************
     */
}
