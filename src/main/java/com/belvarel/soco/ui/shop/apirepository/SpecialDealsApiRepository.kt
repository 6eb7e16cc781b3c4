/*
 * Fetches the products of a special deal and reports them through LiveData. It uses the same
 * lazily created holder singleton and a new LiveData per call. The request lambda and callback go
 * to BaseApplication.doServerCall, and the LiveData is returned before any answer arrives.
 */
package com.belvarel.soco.ui.shop.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class SpecialDealsApiRepository
{
    companion object {
        val instanceSpecialDealsApiRepository: SpecialDealsApiRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = SpecialDealsApiRepository()
    }

    internal fun getSpecialDeals(map : HashMap<String, String>) : MutableLiveData<Resource<List<Product>>> {

        val liveData = MutableLiveData<Resource<List<Product>>>()

        BaseApplication.doServerCall({ HomeRequest.getSpecialDeals(map) },
            object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {

                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                    // Success needs a meta block, a code equal to StatusCode.SUCCESS, and a
                    // non-null, non-empty list. For example, a SUCCESS reply with an empty list
                    // still becomes the "No Products For This Promotion" error.
                    if (data.meta != null && data.meta!!.code == StatusCode.SUCCESS && data.data != null && data.data!!.isNotEmpty())
                        liveData.setValue(Resource.success(data.data))
                    else
                        liveData.setValue(Resource.error("No Products For This Promotion", null))
                }

                // Thrown failures get a fixed message, while onCustomError keeps the API's
                // message.
                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }
        )

        return liveData
    }

}
