package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfileUserPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.utils.Resource

/**
 * Publishes beauty profile results to mutableData. On success only the inner data list reaches
 * observers, so the rest of the wrapper is dropped.
 */
class UserProfileCallback(
    val mutableData: MutableLiveData<Resource<List<NewBeautyProfileUserPojo>>>
) :
    ServerInterface<OnlyDataListMeta<NewBeautyProfileUserPojo, CodeMessagePojo?>> {


    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        // A fixed message replaces the throwable, so exception text is not shown to observers.
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataListMeta<NewBeautyProfileUserPojo, CodeMessagePojo?>) {
        mutableData.value = Resource.success(data.data)
    }
}
