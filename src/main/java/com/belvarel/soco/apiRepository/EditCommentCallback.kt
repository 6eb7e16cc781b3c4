/*
 * Turns a comment-edit response into a Resource on the supplied LiveData. Every ApiError shows its
 * message, with no separate connectivity text. A success whose data is null is treated as an
 * error.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.utils.Resource
import retrofit2.Response

class EditCommentCallback(val mutableData: MutableLiveData<Resource<OnlyDataMeta<CommentPojo>>>): ServerInterface<OnlyDataMeta<CommentPojo>> {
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
        // The full OnlyDataMeta, meta included, is passed on only when data is present. Otherwise
        // observers get the generic error.
        if (data.data != null) {
            mutableData.value =Resource.success(data)
        } else {
            mutableData.value =Resource.error("Something went wrong, please try again later.", null)
        }
    }

}
