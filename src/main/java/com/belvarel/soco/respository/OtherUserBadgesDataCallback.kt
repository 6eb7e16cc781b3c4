/*
 * Publishes a badge-list server result into the supplied MutableLiveData exactly as
 * BadgesDataCallback does: the data on success, null on either error.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.model.OnlyDataMeta

import java.util.ArrayList

class OtherUserBadgesDataCallback constructor(private val mutableData: MutableLiveData<OnlyDataMeta<ArrayList<BadgesItemList>>?>) :
    ServerInterface<OnlyDataMeta<ArrayList<BadgesItemList>>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    /**
     * Setting value directly is only allowed on the main thread, so onSuccess must be called
     * there.
     */
    override fun onSuccess(data: OnlyDataMeta<ArrayList<BadgesItemList>>) {
        mutableData.value = data
    }
}
