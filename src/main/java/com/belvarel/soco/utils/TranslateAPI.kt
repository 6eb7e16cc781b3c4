/*
 * Sends one text to the public translate endpoint on a new background thread and delivers the
 * joined translation or an error message to a listener. Results are always posted to the main
 * looper. setTranslateListener both registers the listener and starts the request, so each call
 * makes one network request. The OkHttp client is created once and shared by all instances.
 */
package com.belvarel.soco.utils

import android.os.Handler
import android.os.Looper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray

/**
 * Translates [text] from [langFrom] ("auto" to detect it) into [langTo] with Google's public
 * translate endpoint, off the main thread. The listener is called on the main thread.
 */
class TranslateAPI(private val langFrom: String, private val langTo: String, private val text: String?) {

    interface TranslateListener {
        fun onSuccess(translatedText: String)
        fun onFailure(ErrorText: String)
    }

    fun setTranslateListener(listener: TranslateListener) {
        val mainHandler = Handler(Looper.getMainLooper())
        // Null or empty text fails at once, but the failure is still posted, so the callback
        // arrives asynchronously on the main thread in both cases.
        if (text.isNullOrEmpty()) {
            mainHandler.post { listener.onFailure("Nothing to translate") }
            return
        }
        Thread {
            try {
                val url = "https://translate.googleapis.com/translate_a/single".toHttpUrl().newBuilder()
                    .addQueryParameter("client", "gtx")
                    .addQueryParameter("sl", langFrom)
                    .addQueryParameter("tl", langTo)
                    .addQueryParameter("dt", "t")
                    .addQueryParameter("q", text)
                    .build()
                // use closes the response after the body is read; a missing body becomes an
                // exception, so it reaches onFailure like a network error.
                val body = client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() }
                    ?: throw IllegalStateException("empty response")
                // The reply is [[["translated","original",...],...],...]: join the first column.
                val sentences = JSONArray(body).getJSONArray(0)
                val result = StringBuilder()
                // Each inner array is one segment, and optString(0) gives its translated part or
                // "" when absent. Segments are joined without separators, e.g. [["Hola. ","Hello.
                // "],["Adiós","Bye"]] gives "Hola. Adiós".
                for (i in 0 until sentences.length()) {
                    result.append(sentences.getJSONArray(i).optString(0))
                }
                mainHandler.post { listener.onSuccess(result.toString()) }
            } catch (e: Exception) {
                // Network, body and JSON parsing errors all end here; an exception without a
                // message gets a generic text.
                mainHandler.post { listener.onFailure(e.message ?: "Translation failed") }
            }
        }.start()
    }

    companion object {
        /**
         * lazy creates the client on the first translation and keeps it for all later requests of
         * every instance.
         */
        private val client by lazy { OkHttpClient() }
    }
}
