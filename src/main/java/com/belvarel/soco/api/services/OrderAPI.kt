/*
 * Declares the order and payment endpoints: creating orders, confirming, retrying and editing
 * payments, order configuration, lists, counts, tracking and cancellation, saved cards and bank
 * data, and stores and self-pick-up orders. Every call takes the caller's Authorization value and
 * returns a Retrofit Response, so HTTP errors are read from it while I/O errors throw from the
 * suspend call. Many endpoints are declared more than once with different response models. Each of
 * these sends the same request, and only the declared type decides how the body is converted.
 */
package com.belvarel.soco.api.services

import com.google.gson.JsonObject
import com.belvarel.soco.model.CancelResonPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OrderConfiguration
import com.belvarel.soco.model.PaymentResponseCredit
import com.belvarel.soco.model.StoreData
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

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderAPI {
    /**
     * createOrderForOvo, createOrder1, createOrder and createOrderBankTransfer send the same POST
     * with the same body and headers; they differ only in the response model. A null storeIdPickup
     * leaves out the pickup_store_id header, because Retrofit skips null header values.
     */
    @POST("users/me/orders")
    suspend fun createOrderForOvo(
            @Header("Authorization") authorization: String,
            @Body createOrderPaymentRequest: OrderPostRequest,
            @Header("pickup_store_id") storeIdPickup: String?
    ): Response<OnlyData<OvoResponse>>

    @POST("users/me/orders")
    suspend fun createOrder1(
            @Header("Authorization") authorization: String,
            @Body createOrderPaymentRequest: OrderPostRequest,
            @Header("pickup_store_id") storeIdPickup: String?
    ): Response<OnlyData<PaymentResponseCredit>>

    @POST("users/me/orders")
    suspend fun createOrder(
            @Header("Authorization") authorization: String,
            @Body createOrderPaymentRequest: OrderPostRequest,
            @Header("pickup_store_id") storeIdPickup: String?
    ): Response<OnlyData<PaymentResponseNew>>


    @POST("users/me/orders")
    suspend fun createOrderBankTransfer(
            @Header("Authorization") authorization: String,
            @Body createOrderPaymentRequest: OrderPostRequest,
            @Header("pickup_store_id") storeIdPickup: String?
    ): Response<OnlyData<BankTransferResponse>>

    /**
     * orderId is nullable in Kotlin, but Retrofit needs a non-null path value and throws
     * IllegalArgumentException when it gets null.
     */
    @POST("payment-confirms/{idOrder}")
    suspend fun confirmationOrder(
            @Header("Authorization") auth: String,
            @Body paymentConfirmationPostRequest: PaymentConfirmationPostRequest,
            @Path("idOrder") orderId: String?
    ): Response<OnlyData<BankTransferResponse>>

    /**
     * The filter is one string, sent as the filter query parameter and URL-encoded by Retrofit.
     * Any structure inside it is built by the caller.
     */
    @GET("orders/configuration")
    suspend fun getOrderConfiguration(
            @Header("Authorization") authorization: String,
            @Query("filter") queryMap: String): Response<OnlyData<OrderConfiguration>>

    /**
     * isGuestLogin defaults to null, which leaves out the GUEST-CHECKOUT header; true or false is
     * sent as the text "true" or "false".
     */
    @GET("user/me/orders")
    suspend fun getOrders(
            @Header("Authorization") authorization: String,
            @QueryMap queryMap: HashMap<String, String>, @Header("GUEST-CHECKOUT") isGuestLogin:Boolean?=null):
    Response<OnlyDataList<BankTransferResponse>>


    /**
     * getRecentOrder and getShareYourThougths are identical requests to users/me/recently-bought.
     * getNewRecentOrder reads the same model from the separate recently-boughts path.
     */
    @GET("users/me/recently-bought")
    suspend fun getRecentOrder(
            @Header("Authorization") auth: String,
            @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    @GET("users/me/recently-bought")
    suspend fun getShareYourThougths(
            @Header("Authorization") authorization: String,
            @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    @GET("recently-boughts")
    suspend fun getNewRecentOrder(
            @Header("Authorization") auth: String,
            @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    @GET("freebies/{idFreebies}/order")
    suspend fun getFreebiesDPopUpData(
            @Header("Authorization") auth: String,
            @Path("idFreebies") freebiesId: String,
            @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyData<FreebiesPopUp>>

    /**
     * Order tracking and return tracking share the TrackingData list model and differ only in the
     * path prefix, order versus order-return.
     */
    @GET("order/{idOrder}/track")
    suspend fun getTrackingData(@Header("Authorization") authorization: String,
                                @Path("idOrder") idOrder: String): Response<OnlyDataList<TrackingData>>

    @GET("order-return/{idOrder}/track")
    suspend fun getReturnTrackingData(@Header("Authorization") authorization: String,
                                @Path("idOrder") idOrder: String): Response<OnlyDataList<TrackingData>>


    /**
     * salesId is sent as the filter query value, not as a path segment.
     */
    @GET("cancellation-reasons")
    suspend fun getCancelOrderReason(@Header("Authorization") authorization: String,
                                     @Query("filter") salesId: String):
            Response<OnlyDataList<CancelResonPojo>>

    /**
     * Both getOrderStatus overloads use PUT, and Kotlin chooses between them by the type of the
     * third argument. A String selects the status-id path. A JsonObject selects the cancelled path
     * and is sent as the body.
     */
    @PUT("order/{id}/status/{idStatus}")
    suspend fun getOrderStatus(@Header("Authorization") authorization: String,
                               @Path("id") salesId: String,
                               @Path("idStatus") cancelReasonID: String): Response<OnlyData<BankTransferResponse>>


    @PUT("order/{id}/cancelled")
    suspend fun getOrderStatus(@Header("Authorization") authorization: String,
                               @Path("id") salesId: String,
                               @Body jsonObject: JsonObject): Response<OnlyData<BankTransferResponse>>


    /**
     * Bank promotions come from two endpoints that take the same body: payment-promotions here and
     * payments/{paymentCode} in getBankPromotions. Both read a list of CreditCardPromo and both
     * take the optional GUEST-CHECKOUT header.
     */
    @POST("payment-promotions")
    suspend fun getBankPaymentPromotions(
            @Header("Authorization") authorization: String,
            @Body getPromoRequest: BankPromotionRequest,
            @Header("GUEST-CHECKOUT") isGuestCheckout: Boolean? = null): Response<OnlyDataList<CreditCardPromo>>

    /**
     * paymentCallback and retryOvoPayment send the same RetryOvoPostRequest body to different
     * paths and read different models. paymentCallbackmomo sends no body and carries the order id
     * only in its path.
     */
    @POST("payments/callback")
    suspend fun paymentCallback(
            @Header("Authorization") auth: String,
            @Body paymentConfirmationPostRequest: RetryOvoPostRequest
    ): Response<OnlyData<PaymentResponse>>

    @POST("payment_callback/momo/{id_order}")
    suspend fun paymentCallbackmomo(
            @Header("Authorization") auth: String,
            @Path("id_order") request:String
    ): Response<OnlyData<PaymentResponse>>

    @POST("payments")
    suspend fun retryOvoPayment(
            @Header("Authorization") auth: String,
            @Body paymentConfirmationPostRequest: RetryOvoPostRequest
    ): Response<OnlyData<OvoResponse>>

    @PUT("order/{orderId}/retry")
    suspend fun retryOrder(
            @Header("Authorization") authorization: String,
            @Path("orderId") orderId: String
    ): Response<OnlyData<PaymentResponse>>

    /**
     * getSavedCards lists cards. saveCreditCard posts an OrderPostRequest and reads back a list.
     * deleteCreditCard removes one card by the id placed in the path.
     */
    @GET("midtrans-tokens")
    suspend fun getSavedCards(
            @Header("Authorization") authorization: String
    ): Response<OnlyDataList<CreditCard>>

    /**
     * The reply is read as PaymentCount itself, not wrapped in OnlyData like most replies here.
     */
    @GET("user/me/orders/count")
    suspend fun getOrdersCount(
            @Header("Authorization") authorization: String,
            @QueryMap map: HashMap<String, String>
    ): Response<PaymentCount>

    @POST("midtrans-token")
    suspend fun saveCreditCard(
            @Header("Authorization") authorization: String,
            @Body body: OrderPostRequest
    ): Response<OnlyDataList<CreditCard>>

    @DELETE("midtrans-token/{cardId}")
    suspend fun deleteCreditCard(
            @Header("Authorization") authorization: String,
            @Path("cardId") cardId: String
    ): Response<OnlyData<CreditCardDeleteResponse>>

    /**
     * editPaymentBankTransfer, editPaymentVirtual and editPaymentMethods post the same body to the
     * same edit-payment path. Their result models are BankTransferResponse, PaymentResponseNew and
     * OvoResponse, the same models as the order creation variants.
     */
    @POST("order/{orderId}/edit-payment")
    suspend fun editPaymentBankTransfer(
            @Header("Authorization") authorization: String,
            @Path("orderId") orderId: String,
            @Body body: OrderPostRequest
    ): Response<OnlyData<BankTransferResponse>>

    @POST("order/{orderId}/edit-payment")
    suspend fun editPaymentVirtual(
            @Header("Authorization") authorization: String,
            @Path("orderId") orderId: String,
            @Body body: OrderPostRequest
    ): Response<OnlyData<PaymentResponseNew>>


    @POST("order/{orderId}/edit-payment")
    suspend fun editPaymentMethods(
            @Header("Authorization") authorization: String,
            @Path("orderId") orderId: String,
            @Body body: OrderPostRequest
    ): Response<OnlyData<OvoResponse>>


    @POST("payments/{paymentCode}")
    suspend fun getBankPromotions(
            @Header("Authorization") authorization: String,
            @Body getPromoRequest: BankPromotionRequest,
            @Path("paymentCode") paymentCode: String,
            @Header("GUEST-CHECKOUT" ) isGuest: Boolean? = null
    ): Response<OnlyDataList<CreditCardPromo>>

    /**
     * Retrying a card payment reuses OrderPostRequest and reads the same PaymentResponseNew as
     * createOrder.
     */
    @POST("order/repaycc")
    suspend fun retryCCPayment(
            @Header("Authorization") authorization: String,
            @Body createOrderPaymentRequest: OrderPostRequest,
    ): Response<OnlyData<PaymentResponseNew>>

    /**
     * The reply is read as BankSavedCardResponse directly, with no OnlyData wrapper.
     */
    @POST("payments/bank_transfer")
    suspend fun savedBankData(
            @Header("Authorization") authorization: String,
            @Body orderPostRequest: BankSavedCardRequest,
    ): Response<BankSavedCardResponse>




    @GET("stores")
    suspend fun getStoreData(
            @Header("Authorization") authorization: String,
            @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataList<StoreData>>


    /**
     * Both self-pick-up calls hit one path; the filtered one only adds query map entries.
     */
    @GET("user/me/orders/self-pick-up")
    suspend fun getPickUpStoreData(@Header("Authorization") authorization: String):
            Response<OnlyDataList<BankTransferResponse>>

    @GET("user/me/orders/self-pick-up")
    suspend fun getPickUpStoreDataFilter(@Header("Authorization") authorization: String,
                                         @QueryMap queryMap: HashMap<String, String>):
            Response<OnlyDataList<BankTransferResponse>>



}
