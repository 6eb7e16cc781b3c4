/*
 * Maps a reply with article content statistics onto the given LiveData as a Resource. Unlike the
 * post callbacks, it unwraps the reply, so observers receive only the list and never the metadata.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.ArticleContentPojo
import com.belvarel.soco.utils.Resource

class PosStatisticCallback(val mutableData: MutableLiveData<Resource<List<ArticleContentPojo>>>) :
    ServerInterface<OnlyDataMeta<List<ArticleContentPojo>>> {

    /**
     * The server-supplied message is passed through, while thrown failures get a fixed generic
     * text.
     */
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<List<ArticleContentPojo>>) {
        // Any other code, or a SUCCESS code with null data, falls through to the generic error
        // message.
        if (data.code == StatusCode.SUCCESS && data.data != null){
            mutableData.value = Resource.success(data.data)
        }else{
            mutableData.value = Resource.error("Something went wrong, please try again later.", null)
        }
    }
}
