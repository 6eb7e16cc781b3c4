package com.belvarel.soco.common.offline

import android.content.Context
import com.belvarel.soco.common.sharedpref.SocoSharedPrefUtil
import com.belvarel.soco.helper.NetworkUtils
import eg.e0_2
import eg.f0_2
import eg.g_2
import eg.p0_2
import kotlin.coroutines.Continuation

/**
 * Caches API responses in shared preferences under the API name. The save time goes under the name
 * plus "ts".
 */
class ApiOfflineUtility {
    @Retention(AnnotationRetention.SOURCE)
    annotation class OfflineApi
    companion object {
        private const val TIME_STAMP = "ts"
        const val HOME_VERTICAL = "api_home_vertical"
        @JvmStatic
        fun saveApiData(apiName:String, apiData:String){
            // The writes run off the caller's thread, so a read right after this call may still
            // return the old value.
            val block: suspend e0_2.() -> Unit = {
                SocoSharedPrefUtil.setValue(apiName,apiData)
                SocoSharedPrefUtil.setValue(apiName+ TIME_STAMP, System.currentTimeMillis())

            }
            // Launch the block on a background coroutine scope
            @Suppress("UNCHECKED_CAST")
            g_2.d(f0_2.a(p0_2.b()), null, null, block as Function2<e0_2, Continuation<Unit>, Any?>, 3, null)
        }
        @JvmStatic
        fun saveApiDataIfInternetAvailable(apiName:String, apiData:String, ctx: Context){
            val block: suspend e0_2.() -> Unit = {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    SocoSharedPrefUtil.setValue(apiName, apiData)
                    SocoSharedPrefUtil.setValue(apiName + TIME_STAMP, System.currentTimeMillis())
                }
            }
            // Launch the block on a background coroutine scope
            @Suppress("UNCHECKED_CAST")
            g_2.d(f0_2.a(p0_2.b()), null, null, block as Function2<e0_2, Continuation<Unit>, Any?>, 3, null)
        }
        @JvmStatic
        fun getApiData(apiName:String,): String {
            return try {
                // A missing key or any read error gives an empty string, never null.
                SocoSharedPrefUtil.getValue(apiName, "")!!
            }catch (e:Exception){
                ""
            }
        }
        fun clearParticularApiOffline(apiName: String){
            // Only the data key is removed; its "ts" timestamp entry stays.
            SocoSharedPrefUtil.removeKey(apiName)
        }
    }
}
