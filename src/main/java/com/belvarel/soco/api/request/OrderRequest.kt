/*
 * Wraps the order, payment, store, tracking and recommendation endpoints as suspend functions that
 * return the raw Retrofit Response, so status and body checks are left to callers. The Retrofit
 * service instances are built once, when the object is first initialized, each from a different
 * RestClient factory. Every method picks one of them, reads the current token from
 * BaseApplication.prefHelper at call time and passes it along with its own arguments. The
 * order-creating calls add a pick-up store id only for the VN country setting, and the last
 * methods reuse earlier ones or other request objects under other names.
 */
package com.belvarel.soco.api.request

import com.google.gson.JsonObject
import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.EndpointApi
import com.belvarel.soco.api.services.OrderAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CancelResonPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OrderConfiguration
import com.belvarel.soco.model.PaymentResponseCredit
import com.belvarel.soco.model.TrackingData
import com.belvarel.soco.model.payment.BankPromotionRequest
import com.belvarel.soco.model.payment.BankSavedCardRequest
import com.belvarel.soco.model.payment.BankSavedCardResponse
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.payment.CreditCardDeleteResponse
import com.belvarel.soco.model.payment.PaymentCount
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderpostrequests.PaymentConfirmationPostRequest
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.FreebiesPopUp
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.payment.orderresponse.others.PaymentResponse
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product

import java.util.HashMap

import retrofit2.Response
import com.belvarel.soco.model.ReOrderPostRequest

object OrderRequest {
    /**
     * Order service used by most methods in this object; its base address and settings come from
     * RestClient.createServiceForOrder.
     */
    private var coRoutineRequestOrder: OrderAPI? =
        RestClient.createServiceForOrder(OrderAPI::class.java)

    /**
     * Client from createServiceData; in this object only getFreebiesPopUpData goes through it.
     */
    private var coRoutineSocoAPIOrder: OrderAPI? =
        RestClient.createServiceData(OrderAPI::class.java)

    private var coRoutineRequestStore: OrderAPI? =
        RestClient.createServiceForPOS(OrderAPI::class.java)

    /**
     * Payment client, used for the callbacks, OVO retry, bank promotions, saved cards and order
     * confirmation.
     */
    private var coRoutineRequestPayment: OrderAPI? =
        RestClient.createServiceForPayment(OrderAPI::class.java)

    /**
     * EndpointApi client used for the people-also-buy and recommended-product lists.
     */
    private var coRoutineRequestNewUrl: EndpointApi? =
        RestClient.createService(EndpointApi::class.java)


    private var coRoutineRequestTracking: EndpointApi? =
        RestClient.createServiceForTracking(EndpointApi::class.java)

    suspend fun getPickUpStoreData(): Response<OnlyDataList<BankTransferResponse>> {
        return coRoutineRequestOrder!!.getPickUpStoreData(BaseApplication.prefHelper.token)
    }

    /**
     * queryMap is handed on unchanged, and no keys are added or checked here.
     */
    suspend fun getPickUpStoreDataFilter(queryMap: HashMap<String, String>): Response<OnlyDataList<BankTransferResponse>> {
        return coRoutineRequestOrder!!.getPickUpStoreDataFilter(BaseApplication.prefHelper.token, queryMap)
    }

    suspend fun getFreebiesPopUpData(
        freebiesId: String,
        queryMap: HashMap<String, String>
    ): Response<OnlyData<FreebiesPopUp>> {
        return coRoutineSocoAPIOrder!!.getFreebiesDPopUpData(BaseApplication.prefHelper.token, freebiesId, queryMap)
    }

    suspend fun getPeopleAlsoBuy(id: String): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return coRoutineRequestNewUrl!!.getPeopleAlsoBuy(BaseApplication.prefHelper.token, id)
    }

    suspend fun paymentCallback(request: RetryOvoPostRequest): Response<OnlyData<PaymentResponse>> {
        return coRoutineRequestPayment!!.paymentCallback(BaseApplication.prefHelper.token, request)
    }

    /**
     * The request is a plain String here, unlike paymentCallback's RetryOvoPostRequest, and is
     * passed on as is.
     */
    suspend fun paymentCallbackMomo(request: String): Response<OnlyData<PaymentResponse>> {
        return coRoutineRequestPayment!!.paymentCallbackmomo(BaseApplication.prefHelper.token, request)
    }

    suspend fun getRecommendedProductsSociolla(id: String): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return coRoutineRequestNewUrl!!.getRecommendedProductsSociolla(BaseApplication.prefHelper.token, id)
    }

    /**
     * This calls the service's getNewRecentOrder, not a method named getRecentOrder.
     */
    suspend fun getRecentOrder(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return coRoutineRequestOrder!!.getNewRecentOrder(BaseApplication.prefHelper.token, map)
    }

    /**
     * posId is taken from the request's pick-up store only when prefHelper.isCountryVN is true. In
     * any other country, or when pick_up_store is null, null is sent. For example, a VN order
     * whose store has idServer "12" passes "12", while the same order in another country passes
     * null. The request itself goes unchanged, and posId travels as a separate argument.
     */
    suspend fun createOrder(request: OrderPostRequest): Response<OnlyData<PaymentResponseNew>> {
        val posId = if (BaseApplication.prefHelper.isCountryVN) {
            request.pick_up_store?.idServer
        } else {
            null
        }
        return coRoutineRequestOrder!!.createOrder(BaseApplication.prefHelper.token, request, posId)

    }

    /**
     * Uses the same posId rule as createOrder, but calls the service's createOrder1 and reads the
     * body as PaymentResponseCredit.
     */
    suspend fun createOrder1(request: OrderPostRequest): Response<OnlyData<PaymentResponseCredit>> {
        val posId = if (BaseApplication.prefHelper.isCountryVN) {
            request.pick_up_store?.idServer
        } else {
            null
        }
        return coRoutineRequestOrder!!.createOrder1(BaseApplication.prefHelper.token, request, posId)

    }

    suspend fun getOrderConfiguration(filter: String): Response<OnlyData<OrderConfiguration>> {
        return coRoutineRequestOrder!!.getOrderConfiguration(BaseApplication.prefHelper.token, filter)
    }

    /**
     * Uses the same VN-only posId rule, with the response parsed as BankTransferResponse.
     */
    suspend fun createOrderBankTransfer(request: OrderPostRequest): Response<OnlyData<BankTransferResponse>> {
        val posId = if (BaseApplication.prefHelper.isCountryVN) {
            request.pick_up_store?.idServer
        } else {
            null
        }
        return coRoutineRequestOrder!!.createOrderBankTransfer(BaseApplication.prefHelper.token, request, posId)

    }

    /**
     * Uses the same posId rule; createPaymentOrder near the end of this object routes here too.
     */
    suspend fun createOrderForOvo(request: OrderPostRequest): Response<OnlyData<OvoResponse>> {
        val posId = if (BaseApplication.prefHelper.isCountryVN) {
            request.pick_up_store?.idServer
        } else {
            null
        }
        return coRoutineRequestOrder!!.createOrderForOvo(BaseApplication.prefHelper.token, request, posId)
    }

    suspend fun getshareYourThougths(map: HashMap<String, String>): Response<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return coRoutineRequestOrder!!.getShareYourThougths(BaseApplication.prefHelper.token, map)
    }

    /**
     * The edit calls take the order id as a separate argument and send no posId, unlike the create
     * calls, even in VN.
     */
    suspend fun editPaymentVirtual(
        orderId: String,
        request: OrderPostRequest
    ): Response<OnlyData<PaymentResponseNew>> {
        return coRoutineRequestOrder!!.editPaymentVirtual(BaseApplication.prefHelper.token, orderId, request)
    }

    /**
     * Goes through the payment client, whereas retryOrder and retryCCPayment use the order client.
     */
    suspend fun retryOvoPayment(request: RetryOvoPostRequest): Response<OnlyData<OvoResponse>> {
        return coRoutineRequestPayment!!.retryOvoPayment(BaseApplication.prefHelper.token, request)
    }

    suspend fun editPaymentBankTransfer(
        orderId: String,
        request: OrderPostRequest
    ): Response<OnlyData<BankTransferResponse>> {
        return coRoutineRequestOrder!!.editPaymentBankTransfer(BaseApplication.prefHelper.token, orderId, request)
    }


    suspend fun editPaymentMethods(
        orderId: String,
        request: OrderPostRequest
    ): Response<OnlyData<OvoResponse>> {
        return coRoutineRequestOrder!!.editPaymentMethods(BaseApplication.prefHelper.token, orderId, request)
    }


    suspend fun retryOrder(orderId: String): Response<OnlyData<PaymentResponse>> {
        return coRoutineRequestOrder!!.retryOrder(BaseApplication.prefHelper.token, orderId)
    }

    suspend fun retryCCPayment(request: OrderPostRequest): Response<OnlyData<PaymentResponseNew>> {
        return coRoutineRequestOrder!!.retryCCPayment(BaseApplication.prefHelper.token, request)
    }

    suspend fun getTrackingData(idOrder: String): Response<OnlyDataList<TrackingData>> {
        return coRoutineRequestOrder!!.getTrackingData(BaseApplication.prefHelper.token, idOrder)
    }

    suspend fun getReturnTrackingData(idOrder: String): Response<OnlyDataList<TrackingData>> {
        return coRoutineRequestOrder!!.getReturnTrackingData(BaseApplication.prefHelper.token, idOrder)
    }

    /**
     * Also sends prefHelper.isGuestLogined, read at call time, as getBankPaymentPromotions and
     * getOrders do; paymentCode is passed on as is.
     */
    suspend fun getBankPromotions(
        body: BankPromotionRequest,
        paymentCode: String
    ): Response<OnlyDataList<CreditCardPromo>> {
        return coRoutineRequestPayment!!.getBankPromotions(
            BaseApplication.prefHelper.token,
            body,
            paymentCode,
            BaseApplication.prefHelper.isGuestLogined
        )
    }

    suspend fun getBankPaymentPromotions(body: BankPromotionRequest): Response<OnlyDataList<CreditCardPromo>> {
        return coRoutineRequestPayment!!.getBankPaymentPromotions(
            BaseApplication.prefHelper.token,
            body,
            BaseApplication.prefHelper.isGuestLogined
        )
    }


    suspend fun getOrders(queryMap: HashMap<String, String>): Response<OnlyDataList<BankTransferResponse>> {
        return coRoutineRequestOrder!!.getOrders(BaseApplication.prefHelper.token, queryMap, BaseApplication.prefHelper.isGuestLogined)
    }

    /**
     * Sends no guest flag, unlike getOrders, and the body is PaymentCount itself rather than an
     * OnlyData wrapper.
     */
    suspend fun getOrdersCount(queryMap: HashMap<String, String>): Response<PaymentCount> {
        return coRoutineRequestOrder!!.getOrdersCount(BaseApplication.prefHelper.token, queryMap)
    }

    suspend fun getCancelOrderReason(filter: String): Response<OnlyDataList<CancelResonPojo>> {
        return coRoutineRequestOrder!!.getCancelOrderReason(BaseApplication.prefHelper.token, filter)
    }

    suspend fun getCancelOrder(idOrder: String, jsonObject: JsonObject): Response<OnlyData<BankTransferResponse>> {
        return coRoutineRequestOrder!!.getOrderStatus(BaseApplication.prefHelper.token, idOrder, jsonObject)
    }

    /**
     * Callers supply only the order id; the third argument is a fixed literal sent on every call.
     */
    suspend fun getOrderStatus(idOrder: String): Response<OnlyData<BankTransferResponse>> {
        return coRoutineRequestOrder!!.getOrderStatus(BaseApplication.prefHelper.token, idOrder, "5e4ff829b421f336a2168bc8")
    }

    suspend fun getSavedCards(): Response<OnlyDataList<CreditCard>> {
        return coRoutineRequestPayment!!.getSavedCards(BaseApplication.prefHelper.token)
    }

    /**
     * orderId may be null and is passed to the service unchanged.
     */
    suspend fun confirmationOrder(request: PaymentConfirmationPostRequest, orderId: String?): Response<OnlyData<BankTransferResponse>> {
        return coRoutineRequestPayment!!.confirmationOrder(BaseApplication.prefHelper.token,request, orderId)
    }

    suspend fun deleteCreditCard(cardId: String): Response<OnlyData<CreditCardDeleteResponse>> {
        return coRoutineRequestPayment!!.deleteCreditCard(BaseApplication.prefHelper.token, cardId)
    }

    suspend fun saveCreditCard(body: OrderPostRequest): Response<OnlyDataList<CreditCard>> {
        return coRoutineRequestPayment!!.saveCreditCard(BaseApplication.prefHelper.token, body)
    }

    /**
     * The response body is BankSavedCardResponse itself, not wrapped in OnlyData like the other
     * saved-card calls.
     */
    suspend fun savedBankData(body: BankSavedCardRequest): Response<BankSavedCardResponse> {
        return coRoutineRequestPayment!!.savedBankData(BaseApplication.prefHelper.token, body)
    }

    // Names the payment and order repositories call; each hands on to an existing request.
    suspend fun createPaymentOrder(request: OrderPostRequest) = createOrderForOvo(request)

    /**
     * Plain alias for getOrders, so it also sends the guest flag.
     */
    suspend fun getOrdersData(queryMap: HashMap<String, String>) = getOrders(queryMap)

    suspend fun orderStatus(idOrder: String) = getOrderStatus(idOrder)

    /**
     * Delegates to ProductRequest with the current token; none of this object's services is used.
     */
    suspend fun getCartCount() = ProductRequest.getCartCount(BaseApplication.prefHelper.token)

    /**
     * Alias for getTrackingData, so it goes through the order client.
     */
    suspend fun getOrderTrackingData(idOrder: String) = getTrackingData(idOrder)

    suspend fun getSociollaRecommendedProducts(id: String) = getRecommendedProductsSociolla(id)

    /**
     * Delegates to CartRequest.reOrder with the request unchanged, and no token is passed from
     * here.
     */
    suspend fun reOrder(request: ReOrderPostRequest) = CartRequest.reOrder(request)
}
