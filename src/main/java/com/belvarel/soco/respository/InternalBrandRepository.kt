/*
 * Fetches extra brand details for a caller-supplied query map through
 * BrandRequest.getExtraBrandDetail. The response arrives as a list, and only its first entry is
 * published as success in a LiveData created per call. Every failure path publishes the same
 * generic error text.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.BrandRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.brands.ExtraBrand
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource
import java.util.HashMap

class InternalBrandRepository
{

    object HOLDER{
        val INSTANCE = InternalBrandRepository()
    }
    companion object{
        /**
         * The lazy delegate reads HOLDER.INSTANCE on first access, so every read of this property
         * returns that same object.
         */
        val instanceMobileNumberRepository : InternalBrandRepository by lazy { HOLDER.INSTANCE }
    }

    fun getExtraBrandDetail(map: HashMap<String,String>): MutableLiveData<Resource<ExtraBrand>> {
        val brandData = MutableLiveData<Resource<ExtraBrand>>()
        // The map is handed to the request as given, so the caller builds all query parameters.
        BaseApplication.doServerCall( { BrandRequest.getExtraBrandDetail(map)},
            object : ServerInterface<OnlyDataList<ExtraBrand>> {
                override fun onSuccess(data: OnlyDataList<ExtraBrand>) {
                    // A null or empty list counts as failure. With several entries, only index 0
                    // is kept and the rest are dropped.
                    if (data.data != null && !data.data!!.isEmpty()) {
                        brandData.value = Resource.success(data.data!![0])
                    } else {
                        brandData.value =
                            Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(e: Throwable) {
                    brandData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                // The ApiError message is discarded here, so server-side error text never reaches
                // observers.
                override fun onCustomError(e: ApiError) {
                    brandData.value = Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return brandData
    }
}
