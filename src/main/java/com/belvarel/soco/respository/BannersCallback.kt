/*
 * Turns the outcome of a banner request into a Resource on the LiveData given at construction.
 * Server errors pass on their message, thrown failures get a generic one, and assigning value
 * needs the main thread.
 */
package com.belvarel.soco.respository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.utils.Resource

class BannersCallback (private val mutableData: MutableLiveData<Resource<AllBannerData>>)
    : ServerInterface<OnlyDataMeta<AllBannerData>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message,null)
    }

    override fun onSuccess(data: OnlyDataMeta<AllBannerData>) {
        // Logs the payload at error level under the tag "bannerdata".
        Log.e("bannerdata","" + data.data)
        // Posts success with data.data as received, including when it is null, since no status
        // check is made here.
        mutableData.value = Resource.success(data.data)
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.",null)
    }



}
