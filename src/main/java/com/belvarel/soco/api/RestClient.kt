package com.belvarel.soco.api

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ApiResponseInterceptor
import com.belvarel.soco.helper.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import rh.s_2
import sh.a_2
import tg.a0_2
import tg.k_2
import tg.u_2
import tg.x_2

class RestClient {

    companion object {

        /**
         * Null until the first getBuilder call, which stores the client here; every service after
         * that shares it.
         */
        var client: x_2? = null

        @JvmStatic
        fun <S> createService(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://catalog-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceData(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceDataForEditorial(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://bj-public-api.beautystore.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }

        fun <S> createServiceForAccounts(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://accounts-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }


        fun <S> createServiceForBeauty(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://bj-public-api.beautystore.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)


        }

        fun <S> createServiceForCoRoutineInApp(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://sso.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }

        fun <S> createServiceForLanding(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://catalog-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceForMask(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://review-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceForOrder(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://orders-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceForPOS(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://pos-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceForPayment(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://payments-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)
        }

        @JvmStatic
        fun <S> createServiceForPromo(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://carts-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)
        }

        @JvmStatic
        fun <S> createServiceForShipping(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://shipping-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)
        }

        @JvmStatic
        fun <S> createServiceForSpecialCategory(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://carts-api.beautystore.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)
        }


        fun <S> createServiceForTracking(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://analytics-api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }

        @JvmStatic
        fun <S> createServiceID(serviceClass: Class<S>): S {

            var prefBaseUrl = "https://api.shopapp.example/"

            return getRetrofit(prefBaseUrl).b(serviceClass)

        }

        /**
         * A new builder is made for each base URL, but all hosts share one client, so headers,
         * interceptors and timeouts are the same everywhere.
         */
        private fun getRetrofit(baseUrl: String): s_2 {

            var builder = s_2
                .b_2()
                .b(baseUrl)
                .a(a_2.f())

            // reuse the shared client, building it on first use
            return builder.f(client ?: getBuilder()).d()

        }

        private fun getBuilder(): x_2 {

            var logging = HttpLoggingInterceptor()
            // At NONE the logging interceptor prints nothing, so raise the level here to see
            // traffic.
            logging.level = HttpLoggingInterceptor.Level.NONE

            var builder = x_2.a_2()
            builder.d(
                listOf(
                    k_2.i
                )
            )

            builder.a(logging)
            builder.a(UserAgentInterceptor())
            builder.a(ApiResponseInterceptor())
            builder.a(object : u_2 {
                override fun intercept(chain: u_2.a_2): a0_2 {

                    var request = chain.D()

                    // The country is read on every request, so a switch between VN and other
                    // countries applies to the next call without rebuilding the shared client.
                    request = if(BaseApplication.prefHelper.isCountryVN()){
                        request.h()
                            .a("SOC-PLATFORM", "beautystore-vn-android")
                            .a("MOBAPP-Version", "1.18.6")
                            .b()
                    }else{
                        request.h()
                            .a("SOC-PLATFORM", "android")
                            .a("MOBAPP-Version", "1.18.6")
                            .b()
                    }

                    return chain.a(request)

                }
            })

            builder.c(1, TimeUnit.MINUTES)
            builder.I(1, TimeUnit.MINUTES)
            builder.K(1, TimeUnit.MINUTES)

            client = builder.b()

            // client was assigned on the line above, so the assertion cannot fail here.
            return client!!

        }

    }

}
