/*
 * Feeds a badge-list server result into the MutableLiveData passed in: success publishes the
 * received object unchanged, and either failure path publishes null.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.model.OnlyDataMeta

import java.util.ArrayList

class BadgesDataCallback constructor(private val mutableData: MutableLiveData<OnlyDataMeta<ArrayList<BadgesItemList>>?>) :
    ServerInterface<OnlyDataMeta<ArrayList<BadgesItemList>>> {
    /**
     * Both ApiError and Throwable end as null, so observers cannot tell the two failure kinds
     * apart or see their details.
     */
    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyDataMeta<ArrayList<BadgesItemList>>) {
        mutableData.value = data
    }
}
