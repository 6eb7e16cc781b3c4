/*
 * Posts brand vouchers into the given LiveData, but on success publishes them only when the
 * response meta reports StatusCode.SUCCESS and the list is non-empty.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.utils.Resource

class BrandVoucherCallback(private val mutableData: MutableLiveData<Resource<List<ProductVoucher>>>)
    : ServerInterface<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>> {

    override fun onCustomError(e: ApiError) { mutableData.value = Resource.error(e.message, null) }

    override fun onError(e: Throwable) { mutableData.value = Resource.error("Something went wrong, please try again later.", null) }

    override fun onSuccess(data: OnlyDataListMeta<ProductVoucher, CodeMessagePojo>) {
        // If meta is null, its code is not SUCCESS, or data is null or empty, nothing is posted
        // and observers keep their previous value.
        data.meta?.let { if (it.code == StatusCode.SUCCESS && data.data?.isNotEmpty() == true) {
            mutableData.value = Resource.success(data.data)
        } }
    }
}
