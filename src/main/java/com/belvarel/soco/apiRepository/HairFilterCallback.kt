/*
 * Copies a successful hair-filter response, whole and unwrapped, into the MediatorLiveData; both
 * error callbacks do nothing, so after a failure observers see no change and keep any earlier
 * value.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta

class HairFilterCallback(private val allHairFilter:  MediatorLiveData<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>>) : ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
    override fun onSuccess(data: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>) {
        allHairFilter.value = data
    }

    override fun onCustomError(e: ApiError) {
    }

    override fun onError(e: Throwable) {
    }
}
