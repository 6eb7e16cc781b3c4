/*
 * Rewrites each HTTP response body into a JSON object with a "meta" entry holding the status code,
 * and signals failed responses app-wide. The body is read with a peek, so the original stays
 * readable until the rebuilt body replaces it. A non-2xx status also posts a MessageEvent with
 * oppsMoment set on the default EventBus, whether or not the rewrite succeeded.
 */
package com.belvarel.soco.helper

import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.soco.event.MessageEvent
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ApiResponseInterceptor : Interceptor {

    /**
     * Accepts text that parses as either a JSON object or a JSON array.
     */
    private fun isJSONValid(test: String): Boolean {
        try {
            JSONObject(test)
        } catch (e: JSONException) {
            try {
                JSONArray(test)
            } catch (e1: JSONException) {
                return false
            }

        }

        return true
    }

     override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        // Copy returned unchanged if anything in the rewrite below throws, e.g. a top-level JSON
        // array, which passes isJSONValid but fails JSONObject parsing.
        var newResponse = originalResponse.newBuilder().build()

        try
        {
            val string =
                originalResponse?.peekBody(Long.MAX_VALUE)
                    ?.string()
            val meta = JSONObject()
            var json = JSONObject()
            // A blank or non-JSON body is wrapped: its text goes into "meta" as the message
            if (string != null && (string.trim { it <= ' ' }.isEmpty() || !isJSONValid(string))) {
                meta.put("message", string)
            } else {
                json = JSONObject(string!!)
            }

            val codeMessagePojo = CodeMessagePojo()
            codeMessagePojo.code = originalResponse.code
            meta.put("code", originalResponse.code)

            // An existing "meta" is kept as is: {"data":1} with status 200 becomes
            // {"data":1,"meta":{"code":200}}, but a body that already has meta gets no code added.
            if(!json.has("meta"))
            json.put("meta", meta)

            newResponse = originalResponse.newBuilder()
                .body(json.toString().toResponseBody(originalResponse.body?.contentType()))
                .header("Connection", "close")
                .build()
            originalResponse.body?.close()
        }
        catch (ex:Exception)
        {
            ex.printStackTrace()
        }
        if(!originalResponse.isSuccessful)
        {
            val messageEvent =MessageEvent()
            messageEvent.oppsMoment=true
            EventBus.getDefault().post(messageEvent)
        }
        return newResponse

    }

}
