/*
 * Reduces a voucher list response to a single voucher on the LiveData given at construction,
 * setting null on either error callback and on an empty result.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.voucher.VoucherPojoData

class VoucherDetailCallback(private val mutableData: MutableLiveData<VoucherPojoData>) : ServerInterface<OnlyData<List<VoucherPojoData>>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = null
    }

    override fun onError(e: Throwable) {
        mutableData.value = null
    }

    override fun onSuccess(data: OnlyData<List<VoucherPojoData>>) {
        if (data.data.isNullOrEmpty()) {
            mutableData.value = null
        }else{
            // Only the first voucher is kept and any further entries are dropped; the
            // isNullOrEmpty check above ensures index 0 exists.
            mutableData.value = data.data?.get(0)
        }
    }
}
