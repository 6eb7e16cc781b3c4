/*
 * Caches raw API response strings in shared preferences under the API name, and stores the save
 * time under the name plus a "ts" suffix. Each save runs on a new IO-dispatcher coroutine and the
 * call returns at once, so a read made straight after a save may not see the new value yet. Reads
 * fall back to an empty string, and clearing removes the entry keyed by the name.
 */
package com.belvarel.soco.common.offline

import android.content.Context
import com.belvarel.soco.common.sharedpref.SocoSharedPrefUtil
import com.belvarel.soco.helper.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApiOfflineUtility {
    @Retention(AnnotationRetention.SOURCE)
    annotation class OfflineApi
    companion object {
        private const val TIME_STAMP = "ts"
        const val HOME_VERTICAL = "api_home_vertical"
        @JvmStatic
        fun saveApiData(apiName:String, apiData:String){
            val block: suspend CoroutineScope.() -> Unit = {
                SocoSharedPrefUtil.setValue(apiName,apiData)
                SocoSharedPrefUtil.setValue(apiName+ TIME_STAMP, System.currentTimeMillis())

            }
            // Launch the block on a background coroutine scope
            CoroutineScope(Dispatchers.IO).launch(block = block)
        }
        @JvmStatic
        fun saveApiDataIfInternetAvailable(apiName:String, apiData:String, ctx: Context){
            val block: suspend CoroutineScope.() -> Unit = {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    SocoSharedPrefUtil.setValue(apiName, apiData)
                    // For example, "api_home_vertical" gets its save time under
                    // "api_home_verticalts".
                    SocoSharedPrefUtil.setValue(apiName + TIME_STAMP, System.currentTimeMillis())
                }
            }
            // Launch the block on a background coroutine scope
            CoroutineScope(Dispatchers.IO).launch(block = block)
        }
        @JvmStatic
        fun getApiData(apiName:String,): String {
            return try {
                // Any exception from the lookup, including a null result failing the !! check,
                // yields an empty string, the same result as a key that was never saved.
                SocoSharedPrefUtil.getValue(apiName, "")!!
            }catch (e:Exception){
                ""
            }
        }
        fun clearParticularApiOffline(apiName: String){
            SocoSharedPrefUtil.removeKey(apiName)
        }
    }
}
