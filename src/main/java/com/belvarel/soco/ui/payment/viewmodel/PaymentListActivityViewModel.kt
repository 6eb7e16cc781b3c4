/*
 * Exposes payment modes for a cart and the current cart details by forwarding straight to two
 * repositories and returning their LiveData unchanged. The view model keeps no state of its own,
 * so callers observe what the repositories hand back.
 */
package com.belvarel.soco.ui.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.PaymentListResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.address.apirepository.AddressApiRepository
import com.belvarel.soco.ui.payment.apirepository.PaymentListActivityApiRepository
import com.belvarel.soco.utils.Resource

class PaymentListActivityViewModel : ViewModel() {

    private val repository = PaymentListActivityApiRepository.instancePaymentListActivityApiRepository
    private val addressRepository = AddressApiRepository.instanceAAddressApiRepository
    fun getPaymentModesFromApi(
        cartId: String,
        hideCod: Boolean
    ): MutableLiveData<OnlyData<PaymentListResponse>> {
        return repository.fetchPaymentModesFromApi(cartId, hideCod)
    }

    /**
     * Cart details come from the address repository, not the payment one, so this screen uses that
     * repository's cart fetch.
     */
    fun getCart(): MutableLiveData<Resource<Cart>> {
        return addressRepository.getCartDetail()
    }
}
