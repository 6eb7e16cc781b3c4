/*
 * Supplies a voucher detail view: suggested products, a partner voucher's history by id, the
 * products fetched for a voucher code, and applying that code. Each method forwards to one
 * repository singleton and returns its LiveData. init must run before any of them because the
 * repository is lateinit, and reading it earlier throws UninitializedPropertyAccessException.
 */
package com.belvarel.soco.ui.pointsandrewards.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.cart.VoucherSPResponse
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.ui.pointsandrewards.apirepository.VoucherDetailApiRepository
import com.belvarel.soco.utils.Resource

class VoucherDetailViewModel : ViewModel(){

    private lateinit var ctx:Context
    private lateinit var repository: VoucherDetailApiRepository

    private var voucherData: MutableLiveData<Resource<VoucherSPResponse>> = MutableLiveData()

    internal fun init(ctx: Context){
        this.ctx= ctx
        repository = VoucherDetailApiRepository.instanceVoucherDetailApiRepository
    }
    internal fun getYouMayAlsoLikeData(): MutableLiveData<Resource<ArrayList<Product>>> {
        return repository.getYouMayAlsoLikeData()
    }

    internal fun getPartnerVoucherHistory(voucherId: String): MutableLiveData<PartnerVoucher> {
        return repository.getPartnerVoucherHistory(voucherId)
    }

    internal fun getProductsFromVoucher(voucherCode: String): MutableLiveData<List<Product>> {
        return repository.getProductsFromVoucher(voucherCode)
    }

    /**
     * Each call replaces voucherData with the repository's result before returning it, so the
     * field always holds the LiveData from the latest call.
     */
    internal fun addVoucher(voucherCode: String): MutableLiveData<Resource<VoucherSPResponse>> {
        voucherData = repository.addVoucher(voucherCode)
        return voucherData
    }
}
