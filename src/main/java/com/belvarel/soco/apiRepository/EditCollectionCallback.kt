/*
 * Delivers the result of editing a collection to the LiveData handed in. A success exposes the
 * updated collection data, and failures become Resource errors with a null payload. The
 * connectivity case is recognised only by the NO_INTERNET code, and every other ApiError keeps the
 * server's message.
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

class EditCollectionCallback(val mutableData: MutableLiveData<Resource<FeaturedCollectionData>>): ServerInterface<OnlyData<FeaturedCollectionData>> {
    override fun onCustomError(e: ApiError) {
        // When the code is null or differs from NO_INTERNET, control goes to the else branch and
        // e.message is shown.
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
        // Unwraps OnlyData so observers get the collection itself. Setting value requires the main
        // thread.
        mutableData.value =Resource.success(data.data)
    }

}
