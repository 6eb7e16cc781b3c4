/*
 * Publishes a page of news-feed posts to the given LiveData as a Resource. On success the full
 * reply is kept, including its metadata, and every failure path yields an error with null data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.utils.Resource

class UserPostCallback(val mutableData: MutableLiveData<Resource<OnlyDataMeta<List<NewsFeedPojo>>>>) :
    ServerInterface<OnlyDataMeta<List<NewsFeedPojo>>> {

    /**
     * The server-supplied message is passed through, whereas thrown failures get a fixed generic
     * text.
     */
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<List<NewsFeedPojo>>) {
        // A SUCCESS code alone is not enough; null data is also reported as an error.
        if (data.code == StatusCode.SUCCESS && data.data != null){
            mutableData.value = Resource.success(data)
        }else{
            mutableData.value = Resource.error("Something went wrong, please try again later.", null)
        }
    }
}
