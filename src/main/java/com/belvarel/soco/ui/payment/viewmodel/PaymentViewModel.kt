/*
 * Gives payment screens one entry point for creating orders, changing the payment of an existing
 * order, retrying, managing saved cards and bank data, and listing orders. Almost every method
 * forwards its arguments to one of two repositories and returns the LiveData it gets back
 * untouched, so all request work stays in the repositories. The exception is the saved-bank
 * lookup. It runs a request inside viewModelScope and writes the response body into
 * bankResponseLiveData, a field this view model owns and callers observe.
 */
package com.belvarel.soco.ui.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.model.PaymentResponseCredit
import com.belvarel.soco.model.payment.BankSavedCardRequest
import com.belvarel.soco.model.payment.BankSavedCardResponse
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.payment.CreditCardDeleteResponse
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.payment.orderresponse.others.PaymentResponse
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.myshopping.apirepository.MyShoppingApiRepository
import com.belvarel.soco.ui.payment.apirepository.PaymentApiRepository
import com.belvarel.soco.utils.Resource

import kotlinx.coroutines.launch

import java.util.HashMap

class PaymentViewModel : ViewModel() {

    private val repository = PaymentApiRepository.instancePaymentApiRepository
    /**
     * Order listings by filter map, retryOrder and paymentCallback go through this repository.
     * getOrdersData and all other calls go through the payment repository.
     */
    private val repositoryMyOrders = MyShoppingApiRepository.instanceMyShoppingApiRepository


    fun createOrder(request: OrderPostRequest): MutableLiveData<Resource<OnlyData<PaymentResponseNew>>> {
        return repository.createOrder(request)
    }

    /**
     * Takes the same request type as createOrder but is typed for PaymentResponseCredit instead of
     * PaymentResponseNew, so the caller picks the method that matches the response model it
     * expects.
     */
    fun createOrder1(
        request: OrderPostRequest
    ): MutableLiveData<Resource<OnlyData<PaymentResponseCredit>>> =
        repository.createOrder1(request)

    /**
     * Unlike createOrder, the result here is a bare OnlyData with no Resource wrapper.
     */
    fun createOrderBankTransfer(request: OrderPostRequest): MutableLiveData<OnlyData<BankTransferResponse>> {
        return repository.createOrderBankTransfer(request)
    }

    fun createPaymentOrder(request: OrderPostRequest): MutableLiveData<OnlyData<OvoResponse>> =
        repository.createPaymentOrder(request)

    fun deleteCreditCard(cardId: String): MutableLiveData<Resource<CreditCardDeleteResponse>> =
        repository.deleteCreditCard(cardId)

    /**
     * The three edit methods all take an existing order id plus a new request and differ only in
     * the response type they return.
     */
    fun editPaymentBankTransfer(
        orderId: String, request: OrderPostRequest
    ): MutableLiveData<OnlyData<BankTransferResponse>> {
        return repository.editPaymentBankTransfer(orderId, request)
    }

    fun editPaymentMethods(
        orderId: String,
        request: OrderPostRequest
    ): MutableLiveData<OnlyData<OvoResponse>> {
        return repository.editPaymentMethods(orderId, request)
    }

    fun editPaymentVirtual(
        orderId: String, request: OrderPostRequest
    ): MutableLiveData<Resource<OnlyData<PaymentResponseNew>>> {
        return repository.editPaymentVirtual(orderId, request)
    }

    fun getAllOrder(map: HashMap<String, String>): MutableLiveData<Resource<MutableList<BankTransferResponse>?>> {
        return repositoryMyOrders.getAllOrder(map)
    }

    /**
     * Returns the same type as getAllOrder but comes from the pick-up-store filter call, so both
     * can feed one list.
     */
    fun getInStorePickUpOrder(map: HashMap<String, String>): MutableLiveData<Resource<MutableList<BankTransferResponse>?>> {
        return repositoryMyOrders.getPickUpStoreDataFilter(map)
    }

    fun getOrdersData(params: HashMap<String, String>): MutableLiveData<OnlyDataList<BankTransferResponse>> =
        repository.getOrdersData(params)

    /**
     * Holds the latest saved-bank result. Null means either the request threw or response.body()
     * returned null, and observers cannot tell these apart.
     */
    val bankResponseLiveData = MutableLiveData<BankSavedCardResponse?>()

    /**
     * Each call launches a new coroutine, so overlapping calls may finish in any order and the
     * last to finish sets the value. Assigning value directly works because viewModelScope runs on
     * the main dispatcher; moving the work to another dispatcher would need postValue.
     */
    fun getSavedBankDetails(bankSavedCardRequest: BankSavedCardRequest) {
        viewModelScope.launch {
            try {
                val response = OrderRequest.savedBankData(bankSavedCardRequest)
                val onlyData = response.body()
                bankResponseLiveData.value = onlyData
            } catch (e: Exception) {
                // On failure the error is logged and null is set, so observers still get an update.
                e.printStackTrace()
                bankResponseLiveData.value = null
            }
        }
    }

    fun getSavedCards(): MutableLiveData<Resource<List<CreditCard>>> =
        repository.getSavedCards()

    fun paymentCallback(request: RetryOvoPostRequest): MutableLiveData<OnlyData<PaymentResponse>> =
        repositoryMyOrders.paymentCallback(request)

    fun retryCCPayment(request: OrderPostRequest): MutableLiveData<Resource<OnlyData<PaymentResponseNew>>> =
        repository.retryCCPayment(request)

    fun retryOrder(orderId: String): MutableLiveData<Resource<PaymentResponse>> =
        repositoryMyOrders.retryOrder(orderId)

    /**
     * Saving a card yields the same LiveData type as getSavedCards, so the caller can handle the
     * new card list the same way.
     */
    fun saveCreditCard(body: OrderPostRequest): MutableLiveData<Resource<List<CreditCard>>> =
        repository.saveCreditCard(body)
}
