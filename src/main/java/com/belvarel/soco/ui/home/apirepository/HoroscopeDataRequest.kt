/*
 * Suspendable callable that fetches the home horoscope feed through HoroscopeRequest.homeHoroscope
 * and returns its Retrofit Response untouched.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.HoroscopeRequest
import retrofit2.Response

class HoroscopeDataRequest {
    suspend operator fun invoke(): Response<OnlyDataList<NewsFeedPojo>> {
        return HoroscopeRequest.homeHoroscope()

    }
}
