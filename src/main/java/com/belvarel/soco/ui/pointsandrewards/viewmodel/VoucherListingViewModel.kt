/*
 * Supplies voucher list views with valid, expired and used vouchers, valid, expired and used
 * partner vouchers, recently bought products, and removal of expired vouchers. The listing calls
 * take a skip string that goes to the repository unchanged. The repository singleton is read when
 * the view model is built, so unlike the sibling view models this one has no init step to call
 * first.
 */
package com.belvarel.soco.ui.pointsandrewards.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.ui.pointsandrewards.apirepository.VoucherListingApiRepository

class VoucherListingViewModel : ViewModel() {

    private val repository : VoucherListingApiRepository = VoucherListingApiRepository.instanceVoucherListingApiRepository

    internal fun getValidData(skip :String): MutableLiveData<List<VoucherPojo>> {
        return repository.getValidData(skip)
    }
    internal fun getExpiredData(skip :String): MutableLiveData<List<VoucherPojo>> {
        return repository.getExpiredData(skip)
    }
    internal fun getUsedData(skip :String): MutableLiveData<List<VoucherPojo>> {
        return repository.getUsedData(skip)
    }
    internal fun getUsedPartnerData(skip :String): MutableLiveData<List<PartnerVoucher>> {
        return repository.getUsedPartnerVoucher(skip)
    }

    internal fun getRecentlyBoughtData(): MutableLiveData<ArrayList<Product>> {
        return repository.getRecentlyBoughtData()
    }

    /**
     * type is passed along with a context given on each call, because this class keeps no context
     * of its own.
     */
    internal fun deleteExpiredVouchers(type : String, ctx: Context): MutableLiveData<OnlySuccess> {
        return repository.deleteExpiredVouchers(type,ctx)
    }

    /**
     * Valid and expired partner vouchers share one repository method, distinguished by the
     * Boolean: true here, false in getExpiredPartnerData.
     */
    internal fun getValidPartnerData(skip: String) = repository.getPartnerVoucherData(true, skip)

    internal fun getExpiredPartnerData(skip: String) = repository.getPartnerVoucherData(false, skip)
}
