/*
 * Builds Retrofit service proxies for the backend hosts; the factory methods differ only in the
 * base URL they pass to getRetrofit. getRetrofit sends that URL through url(), so the soco.api.url
 * system property can redirect every host. It then attaches a Gson converter and the one
 * OkHttpClient held in client. getBuilder creates that client on first use, and its interceptors,
 * TLS rule and timeouts then apply to every later service. Each factory call builds a new Retrofit
 * instance; only the HTTP client is shared.
 */
package com.belvarel.soco.api

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ApiResponseInterceptor
import com.belvarel.soco.helper.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RestClient {

    companion object {

        /**
         * Null until the first getRetrofit call. It is public and mutable, so whatever is assigned
         * here is the client that every service created afterwards uses.
         */
        var client: OkHttpClient? = null

        @JvmStatic
        fun <S> createService(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://catalog-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceData(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceDataForEditorial(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://bj-public-api.beautystore.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }

        fun <S> createServiceForAccounts(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://accounts-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }


        fun <S> createServiceForBeauty(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://bj-public-api.beautystore.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)


        }

        fun <S> createServiceForCoRoutineInApp(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://sso.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }

        fun <S> createServiceForLanding(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://catalog-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceForMask(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://review-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceForOrder(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://orders-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceForPOS(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://pos-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceForPayment(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://payments-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)
        }

        @JvmStatic
        fun <S> createServiceForPromo(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://carts-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)
        }

        @JvmStatic
        fun <S> createServiceForShipping(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://shipping-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)
        }

        @JvmStatic
        fun <S> createServiceForSpecialCategory(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://carts-api.beautystore.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)
        }


        fun <S> createServiceForTracking(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://analytics-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceID(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://api.shopapp.example/"

            return getRetrofit(prefBaseUrl).create(serviceClass)

        }

        /** [url] as the app reaches it: with the setting soco.api.url, `<setting><host>/<path>`. */
        @JvmStatic
        fun url(url: String): String = System.getProperty("soco.api.url")?.let { it + url.substringAfter("://") } ?: url

        private fun getRetrofit(baseUrl: String): Retrofit {

            // url() keeps everything after the scheme, so when the setting is present the host and
            // path are joined directly onto it with no separator. Retrofit rejects a base URL that
            // does not end in a slash, and every base here does.
            var builder = Retrofit
                .Builder()
                .baseUrl(url(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())

            // reuse the shared client, building it on first use
            return builder.client(client ?: getBuilder()).build()

        }

        /**
         * Saves the new client into client before returning it; that stored value is what lets
         * later getRetrofit calls skip this method.
         */
        private fun getBuilder(): OkHttpClient {

            var logging = HttpLoggingInterceptor()
            // With level NONE the logging interceptor stays in the chain but writes nothing;
            // raising the level turns on logging for every service.
            logging.level = HttpLoggingInterceptor.Level.NONE

            var builder = OkHttpClient.Builder()
            // Only MODERN_TLS is listed, so plain-http hosts fail to connect, and that includes an
            // http value for soco.api.url.
            builder.connectionSpecs(
                listOf(
                    ConnectionSpec.MODERN_TLS
                )
            )

            // Interceptors run in the order they are added. Logging, user-agent and response
            // handling therefore see each request before the platform headers below are added, and
            // see the response after this interceptor returns it.
            builder.addInterceptor(logging)
            builder.addInterceptor(UserAgentInterceptor())
            builder.addInterceptor(ApiResponseInterceptor())
            builder.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {

                    var request = chain.request()

                    // The country is read on every request, so changing it takes effect on the
                    // next call without rebuilding the client. addHeader appends rather than
                    // replaces.
                    request = if(BaseApplication.prefHelper.isCountryVN()){
                        request.newBuilder()
                            .addHeader("SOC-PLATFORM", "beautystore-vn-android")
                            .addHeader("MOBAPP-Version", "1.18.6")
                            .build()
                    }else{
                        request.newBuilder()
                            .addHeader("SOC-PLATFORM", "android")
                            .addHeader("MOBAPP-Version", "1.18.6")
                            .build()
                    }

                    return chain.proceed(request)

                }
            })

            // OkHttp applies the read and write limits to each socket operation, not to the whole
            // call.
            builder.connectTimeout(1, TimeUnit.MINUTES)
            builder.readTimeout(1, TimeUnit.MINUTES)
            builder.writeTimeout(1, TimeUnit.MINUTES)

            client = builder.build()

            return client!!

        }

    }

}
