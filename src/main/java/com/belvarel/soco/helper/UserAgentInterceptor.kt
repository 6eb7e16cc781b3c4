package com.belvarel.soco.helper

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request with the app's User-Agent: the system http agent followed by the app name
 * and Android version, for example "Dalvik/2.1.0 (Linux; U; Android 14) SocoApp/1.18.6 Android/14".
 */
class UserAgentInterceptor : Interceptor {

    private val userAgent: String =
        (System.getProperty("http.agent") ?: "okhttp") + " SocoApp/1.18.6 Android/" + Build.VERSION.RELEASE

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}
