/*
 * Feeds the order configuration response into a nullable LiveData; both error paths clear it to
 * null.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OrderConfiguration
import com.belvarel.soco.model.pojo.OnlyData

class OrderConfigurationCallback(private val liveData: MutableLiveData<OrderConfiguration?>) : ServerInterface<OnlyData<OrderConfiguration>> {
    override fun onError(e: Throwable) {
        liveData.value = null
    }

    override fun onCustomError(e: ApiError) {
        liveData.value = null
    }

    override fun onSuccess(data: OnlyData<OrderConfiguration>) {
        // A success with no data also sets null, so null alone does not tell a failure apart from
        // an empty answer.
        liveData.value = data.data
    }
}
