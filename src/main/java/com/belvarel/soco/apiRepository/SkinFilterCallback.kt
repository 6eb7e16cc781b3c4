/*
 * Reduces a beauty-profile list response to its first entry and publishes it as a Resource on the
 * given LiveData. Server, custom and transport failures all become errors that carry a null body.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.utils.Resource

class SkinFilterCallback(private val mutableData:MutableLiveData<Resource<NewBeautyProfilePojo>>)
    : ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo,CodeMessagePojo>> {
    override fun onSuccess(data: OnlyDataListMeta<NewBeautyProfilePojo,CodeMessagePojo>) {
        // Both a meta code of 200 and a non-empty list are required for success; otherwise an error is posted.
        if(data.meta?.code==StatusCode.SUCCESS && !data.data.isNullOrEmpty()) {
            // The !! cannot throw, because the condition above has already ruled out a null list.
            // Only element 0 is kept, and any further entries are dropped.
            mutableData.value = Resource.success(data.data!!.get(0))
        } else {
            mutableData.value = Resource.error("Something went wrong, please try again later.", null)
        }
    }

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
