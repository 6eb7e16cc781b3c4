/*
 * Receives the featured collection result through ServerInterface and publishes it to the LiveData
 * given at construction, setting null for either kind of error.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pojo.OnlyDataList

class FeaturedCollectionCallback(private val mutableData: MutableLiveData<OnlyDataList<CollectionData>>): ServerInterface<OnlyDataList<CollectionData>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyDataList<CollectionData>) {
        // A null or empty data list is handled like a failure, so observers see null rather than
        // an empty collection.
        if (data.data.isNullOrEmpty()){
            mutableData.value = null
        }else{
            mutableData.value = data
        }
    }
}
