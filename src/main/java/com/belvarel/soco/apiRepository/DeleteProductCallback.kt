/*
 * Maps the result of removing a product from a collection onto the given LiveData. Success carries
 * the collection data the server sends back. An ApiError whose code is NO_INTERNET gets a
 * connectivity message, any other ApiError shows its own message, and unexpected throwables get a
 * generic text.
 */
package com.belvarel.soco.apiRepository

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import com.belvarel.soco.utils.Resource
import retrofit2.Response

class DeleteProductCallback(val mutableData: MutableLiveData<Resource<FeaturedCollectionData>>): ServerInterface<OnlyData<FeaturedCollectionData>> {
    override fun onCustomError(e: ApiError) {
        // The null check is redundant with the equality test; either way a code-less error uses
        // e.message.
        if (e.code != null && e.code == ApiError.NO_INTERNET) {
            mutableData.value = Resource.error("No internet connection. Please try again.", null)
        } else {
            mutableData.value = Resource.error(e.message, null)
        }
    }

    override fun onError(e: Throwable) {
        mutableData.value =Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccessForBody(response: Response<OnlyData<FeaturedCollectionData>>) {
        super.onSuccessForBody(response)
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(data: OnlyData<FeaturedCollectionData>) {
        // Observers receive the unwrapped data field. This is a setValue call, so it must happen
        // on the main thread.
        mutableData.value =Resource.success(data.data)
    }
}
