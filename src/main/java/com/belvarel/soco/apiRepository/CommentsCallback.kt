/*
 * Turns the result of a comments request into a Resource held by the given LiveData. Unlike the
 * other callbacks, it publishes the whole OnlyDataList rather than its `data`. Assigning `value`
 * is LiveData.setValue, so the callbacks must run on the main thread.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

class CommentsCallback(private val mutableData: MutableLiveData<Resource<OnlyDataList<CommentPojo>>>) :
    ServerInterface<OnlyDataList<CommentPojo>> {
    /**
     * No code is special-cased here: every ApiError, including a no-internet one, shows its own
     * message.
     */
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataList<CommentPojo>) {

        // A reply with null `data` is turned into an error, so any success published by this class
        // holds a wrapper whose list is non-null.
        if (data.data != null) {
            mutableData.value = Resource.success(data)
        } else {
            mutableData.value = Resource.error("Something went wrong, please try again later.", null)

        }


    }
}
