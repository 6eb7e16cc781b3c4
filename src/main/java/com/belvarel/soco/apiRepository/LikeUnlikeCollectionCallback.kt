/*
 * Maps a like or unlike response for a collection onto the LiveData as a Resource. When ApiError
 * reports no internet, a fixed message is used; other API errors keep the message they carry.
 */
package com.belvarel.soco.apiRepository

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.utils.Resource

class LikeUnlikeCollectionCallback (private val mutableData: MutableLiveData<Resource<NewNewsFeedLikePojo>>):
    ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
    override fun onCustomError(e: ApiError) {
        when(e.code){
            ApiError.NO_INTERNET -> mutableData.value = Resource.error("No internet connection. Please try again.",null)
            else ->  mutableData.value = Resource.error(e.message, null)
        }
    }

    override fun onError(e: Throwable) {
        // Any throwable that is not an ApiError ends up here, and all of them share one generic
        // message.
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(data: OnlyDataMeta<NewNewsFeedLikePojo>) {
        // Only the inner data is published and the meta wrapper is dropped; data.data is passed on
        // whatever it holds.
        mutableData.value = Resource.success(data.data)
    }

}
