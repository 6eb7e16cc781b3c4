/*
 * Turns the outcome of a review-stats request into a Resource on the given LiveData. A successful,
 * non-null payload becomes success, and every other path becomes an error with a null body.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewStatsPojo
import com.belvarel.soco.utils.Resource

class ReviewDetailCallback(private val mutableData:MutableLiveData<Resource<ReviewStatsPojo>>)
    : ServerInterface<OnlyDataMeta<ReviewStatsPojo>> {
    override fun onSuccess(data: OnlyDataMeta<ReviewStatsPojo>) {
        // Both the isSuccessful flag and a non-null payload are needed, so a flagged success whose
        // data is null still posts the Data Empty error.
        if (data.isSuccessful && data.data!=null) {
            mutableData.value= Resource.success(data.data)
        } else {
            mutableData.value = Resource.error("Data Empty", null)
        }
    }

    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }
}
