/*
 * Maps the outcome of a collection-visibility request onto the supplied LiveData as a Resource:
 * success carries the unwrapped data, and each failure carries an error text with null data.
 * Values are assigned directly, so the callbacks must run on the main thread.
 */
package com.belvarel.soco.apiRepository

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.collection.CollectionVisibilityData
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource

class VisibilityCollectionCallback(
    private val mutableData: MutableLiveData<Resource<CollectionVisibilityData>>,
) : ServerInterface<OnlyData<CollectionVisibilityData>> {
    override fun onCustomError(e: ApiError) {
        if (e.code == ApiError.NO_INTERNET) {
            mutableData.value =
                Resource.error("No internet connection. Please try again.", null)
        } else {
            // No error body is parsed here, unlike the featured-collection callbacks; the ApiError
            // message is shown as given.
            mutableData.value = Resource.error(e.message, null)
        }
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(data: OnlyData<CollectionVisibilityData>) {
        mutableData.value = Resource.success(data.data)
    }

}
