/*
 * Publishes the outcome of a collection-delete call as a Resource on the LiveData it is given, so
 * anyone observing that object sees either the returned collection or an error text. The
 * ServerInterface caller decides which override runs. Each override replaces the current value
 * instead of merging into it.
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

class DeleteCollectionCallback(val mutableData: MutableLiveData<Resource<FeaturedCollectionData>>): ServerInterface<OnlyData<FeaturedCollectionData>> {
    override fun onCustomError(e: ApiError) {
        // A null code fails the first test and falls to the else branch, so the server's own
        // message is shown.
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
        // Assigning value calls LiveData.setValue, which must run on the main thread. Only the
        // unwrapped collection reaches observers, not the OnlyData envelope.
        mutableData.value =Resource.success(data.data)
    }

}
