/*
 * Gathers the calls a cart's voucher-selection flow needs: it lists vouchers for a cart, applies
 * or removes vouchers, bank promotions and beauty points, and reloads the cart and the shipping
 * fee. Every method passes its arguments to one of five repository singletons, which are picked up
 * when the view model is built. It hands back that repository's LiveData unchanged, so observing,
 * threading and error handling all happen in the repositories. No method here needs another to run
 * first, and the only mutable state is the voucher LiveData that addVoucher keeps.
 */
package com.belvarel.soco.ui.pointsandrewards.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.VoucherSPResponse
import com.belvarel.soco.model.payment.BankPromotionRequest
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.respository.MyBagRepository
import com.belvarel.soco.ui.address.apirepository.AddressApiRepository
import com.belvarel.soco.ui.payment.apirepository.PaymentApiRepository
import com.belvarel.soco.ui.pointsandrewards.apirepository.VoucherDetailApiRepository
import com.belvarel.soco.ui.pointsandrewards.apirepository.VoucherListingApiRepository
import com.belvarel.soco.utils.Resource

class AvailableVoucherViewModel : ViewModel(){
    private val paymentRepository = PaymentApiRepository.instancePaymentApiRepository
    private var repository : VoucherListingApiRepository = VoucherListingApiRepository.instanceVoucherListingApiRepository
    private var repository2 : VoucherDetailApiRepository = VoucherDetailApiRepository.instanceVoucherDetailApiRepository
    private var myBagRepository = MyBagRepository.getInstanceMyBagRepository()
    private val addressRepository = AddressApiRepository.instanceAAddressApiRepository
    /**
     * Only addVoucher writes this field. It starts as an empty LiveData and is replaced with the
     * repository's result on each call.
     */
    private var voucherData: MutableLiveData<Resource<VoucherSPResponse>> = MutableLiveData()

    /**
     * skip, cartId and isFromPickupStore go to the listing repository exactly as given.
     */
    internal fun getVoucherList(skip: String, cartId: String, isFromPickupStore: Boolean): MutableLiveData<List<VoucherPojoData>> {
        return repository.getVoucherList(skip,cartId,isFromPickupStore)
    }

    /**
     * Goes through the voucher detail repository rather than myBagRepository, which
     * addAvailableVoucher uses. The returned LiveData is also stored in voucherData before it is
     * handed back.
     */
    internal fun addVoucher(voucherCode: String): MutableLiveData<Resource<VoucherSPResponse>> {
        voucherData = repository2.addVoucher(voucherCode)
        return voucherData
    }

    internal fun hitPointLimitApi(): MutableLiveData<Resource<Int>> {
        return myBagRepository.hitPointLimitApi()
    }

    fun redeemSocoPoint(selectedRedeemBeautyPoints:Int): MutableLiveData<Resource<OnlyData<Any>>> {
        return myBagRepository.goAddBeautyPoint(selectedRedeemBeautyPoints)
    }

    fun getCartDetail(): MutableLiveData<Resource<Cart>> {
        return myBagRepository.getCartDetail()
    }

    fun getBankPromotions(body: BankPromotionRequest): MutableLiveData<Resource<List<CreditCardPromo>>> {
        return paymentRepository.getBankPaymentPromotions(body)
    }

    /**
     * voucherCode may be null and is forwarded without a check.
     */
    fun deleteVoucher(voucherCode: String?): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        return myBagRepository.deleteVoucher(voucherCode)
    }

    fun deleteSP(): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        return myBagRepository.deleteSP()
    }

    /**
     * voucherId and idBankPromo default to empty strings, so a call with only a code sends empty
     * values for both to the repository.
     */
    fun addAvailableVoucher(code: String, voucherId: String = "", idBankPromo: String = ""): MutableLiveData<Resource<OnlyData<VoucherSPResponse>>> {
        return myBagRepository.addVoucher(code, voucherId, idBankPromo)
    }

    /**
     * Has the same response type as addAvailableVoucher, but takes the bank promotion id first and
     * the voucher id second.
     */
    fun addBankPromo(id_bank_promotion: String, voucher_id: String): MutableLiveData<Resource<OnlyData<VoucherSPResponse>>> {
        return myBagRepository.addBankPromo(id_bank_promotion, voucher_id)
    }

    /**
     * totalAmountAfterDiscount is an Int, so the caller must drop or round any fractional total
     * before calling.
     */
    fun getShippingFees(addressId: String, totalAmountAfterDiscount: Int): MutableLiveData<Resource<ShippingFee>> {
        return addressRepository.getShippingFees(addressId,totalAmountAfterDiscount)
    }

}
