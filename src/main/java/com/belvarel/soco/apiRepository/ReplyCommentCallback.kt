/*
 * Publishes a reply-comment result as a Resource on the supplied LiveData. API errors carry their
 * own message, and any other throwable gets a fixed generic one.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.utils.Resource

class ReplyCommentCallback(private val mutableData:MutableLiveData<Resource<OnlyDataMeta<CommentPojo>>>):
    ServerInterface<OnlyDataMeta<CommentPojo>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataMeta<CommentPojo>) {
        // Success wraps the full OnlyDataMeta only when data is non-null; otherwise observers get
        // the generic error instead.
        if (data.data!=null){
            mutableData.value = Resource.success(data)
        } else {
            mutableData.value =
                Resource.error("Something went wrong, please try again later.", null)
        }
    }
}
