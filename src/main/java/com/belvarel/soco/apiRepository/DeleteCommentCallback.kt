/*
 * Reports a comment-delete result through the supplied LiveData. API errors pass on the server's
 * message and other failures get a fixed text. A success only counts when the body actually
 * carries data.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.utils.Resource
import retrofit2.Response

class DeleteCommentCallback(val mutableData: MutableLiveData<Resource<OnlyDataMeta<CommentPojo>>>): ServerInterface<OnlyDataMeta<CommentPojo>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value =Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccessForBody(response: Response<OnlyDataMeta<CommentPojo>>) {
        super.onSuccessForBody(response)
    }

    override fun onSuccess(data: OnlyDataMeta<CommentPojo>) {
        // The whole OnlyDataMeta is published, so its meta stays with the comment. An empty data
        // field is reported as a failure instead of a success holding null.
        if (data.data != null) {
            mutableData.value =Resource.success(data)
        } else {
            mutableData.value =Resource.error("Something went wrong, please try again later.", null)
        }
    }

}
