/*
 * Fetches a user's skin-type profile list from the server and reports the outcome as a LiveData
 * Resource. One shared instance is built by the holder object and handed out by the companion.
 * Each getUserSkinType call makes its own LiveData, which the server callbacks fill once with
 * either success or an error.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

class AllReviewRepository private constructor() {


    object HOLDER {
        val INSTANCE = AllReviewRepository()
    }

    /**
     * Returns the LiveData right away and leaves it empty until one of the callbacks below sets a
     * value.
     */
    fun getUserSkinType(param:HashMap<String,String>): MutableLiveData<Resource<List<NewBeautyProfilePojo>?>>{
        val data=MutableLiveData<Resource<List<NewBeautyProfilePojo>?>>()
        BaseApplication.doServerCall({ TimelineRequest.getUserSkinType(param) },object : ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
            override fun onSuccess(it: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>) {
                // A response counts as success only when the code matches, the list is non-empty
                // and its first entry has subtags; otherwise it reports "Data Empty".
                if (it.meta?.code == StatusCode.SUCCESS && !it.data.isNullOrEmpty() && it.data!![0].subtags!= null){
                    data.value= Resource.success(it.data)
                }
                else{
                    data.value= Resource.error("Data Empty",null)
                }

            }

            override fun onError(it: Throwable) {

                // Thrown failures get a generic message, while onCustomError passes on the
                // server's own message.
                data.value= Resource.error("Something went wrong, please try again later.",null)

            }

            override fun onCustomError(it: ApiError) {

                data.value= Resource.error(it.message,null)
            }

        })
        return data
    }

    companion object {
        /**
         * The lazy delegate holds off reading HOLDER.INSTANCE until first access.
         */
        val instanceAllReviewRepository: AllReviewRepository by lazy { HOLDER.INSTANCE }
    }

}
