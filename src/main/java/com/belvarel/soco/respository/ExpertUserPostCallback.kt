/*
 * Turns a server reply carrying a page of news-feed posts into a Resource on the given LiveData.
 * On success the whole reply is kept, metadata included; API errors, thrown failures and
 * unsuccessful or empty replies all become an error with null data.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.utils.Resource

class ExpertUserPostCallback(val mutableData: MutableLiveData<Resource<OnlyDataMeta<List<NewsFeedPojo>>>>) :
    ServerInterface<OnlyDataMeta<List<NewsFeedPojo>>> {

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<List<NewsFeedPojo>>) {
        // Both checks must pass, so a SUCCESS code with null data still reports an error.
        if (data.code == StatusCode.SUCCESS && data.data != null){
            mutableData.value = Resource.success(data)
        }else{
            mutableData.value = Resource.error("Something went wrong, please try again later.", null)
        }
    }
}
