/*
 * Wraps each order, payment, tracking and cart server request in a LiveData for the caller to
 * observe. Every method that returns a LiveData creates a fresh one and passes a suspend lambda
 * plus a ServerInterface callback to BaseApplication.doServerCall, then returns the LiveData at
 * once, before any result arrives. The callbacks later set the value. Most wrap it in
 * Resource.success or Resource.error, but paymentCallback, getCancelOrderReason and
 * getOrderConfiguration ignore both error callbacks and never emit on failure. getCartCount
 * returns nothing and writes to the app-wide BaseApplication.cartCount, which paymentCallback also
 * refreshes after each successful payment.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.ui.myshopping.fragments.TrackingBottomSheet
import com.google.gson.JsonObject
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CancelResonPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OrderConfiguration
import com.belvarel.soco.model.ReOrderPostRequest
import com.belvarel.soco.model.TrackingData
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.FreebiesPopUp
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.payment.orderresponse.others.PaymentResponse
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.payment.PaymentCount
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource
import java.util.HashMap

/**
 * Holds no state of its own, so the shared instance and any new instance behave the same. Each
 * method's result goes only to the LiveData it returns, or to BaseApplication.cartCount.
 */
class MyShoppingApiRepository {

    companion object {
        /**
         * Two lazy layers give one shared instance. The lazy delegate reads HOLDER.INSTANCE once,
         * and HOLDER itself is only initialised when it is first touched.
         */
        val instanceMyShoppingApiRepository: MyShoppingApiRepository by lazy {
            HOLDER.INSTANCE
        }
    }

    /**
     * As a Kotlin object, HOLDER is initialised on first access, and the JVM's class
     * initialisation makes that happen once even across threads.
     */
    object HOLDER {
        val INSTANCE = MyShoppingApiRepository()
    }

    /**
     * The raw OnlyData envelope is emitted without unwrapping. Both error callbacks are empty, so
     * on failure the returned LiveData never gets a value, and observers must not wait on it to
     * leave a loading state.
     */
    fun paymentCallback(request: RetryOvoPostRequest): MutableLiveData<OnlyData<PaymentResponse>> {
        val liveData = MutableLiveData<OnlyData<PaymentResponse>>()
        BaseApplication.doServerCall({ OrderRequest.paymentCallback(request) },
            object : ServerInterface<OnlyData<PaymentResponse>> {
                override fun onCustomError(e: ApiError) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onSuccess(data: OnlyData<PaymentResponse>) {
                    liveData.value = data
                    // refresh the cart badge after the payment went through
                    this@MyShoppingApiRepository.getCartCount()
                }
            })
        return liveData
    }

    /********************************** WITH RETRY FUN  ****************************************/

    /*
    Same call used for retry order to fetch the payment details
     */
    internal fun retryOrder(
        orderId: String,
        paymentType: String? = null
    ): MutableLiveData<Resource<PaymentResponse>> {
        // The assignments in these callbacks use setValue, which LiveData only accepts on the main
        // thread, so they depend on doServerCall delivering its callbacks there.
        val liveData = MutableLiveData<Resource<PaymentResponse>>()
        // Only orderId is sent to the server. paymentType never leaves the device.
        BaseApplication.doServerCall({ OrderRequest.retryOrder(orderId) },
            object : ServerInterface<OnlyData<PaymentResponse>> {
                override fun onCustomError(e: ApiError) {
                    // Server-side errors carry the ApiError's own message. Any other Throwable
                    // gets the fixed generic text below.
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyData<PaymentResponse>) {
                    val response = data.data
                    if (response != null) {
                        // The caller's paymentType is stamped onto the response before it is
                        // emitted, so observers see it alongside the payment details. With the
                        // null default, this overwrites whatever paymentType the response held.
                        response.paymentType = paymentType
                        liveData.value = Resource.success(response)
                    } else {
                        liveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return liveData
    }


    /********************************** GET ORDER STATUS  ****************************************/


    internal fun orderStatus(
        idOrder: String
    ): MutableLiveData<Resource<BankTransferResponse>> {
        val liveData = MutableLiveData<Resource<BankTransferResponse>>()
        // The order id selects the order. The response is read as a BankTransferResponse whatever
        // the order's payment method.
        BaseApplication.doServerCall({ OrderRequest.orderStatus(idOrder) },
            object : ServerInterface<OnlyData<BankTransferResponse>> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyData<BankTransferResponse>) {
                    // A well-formed reply with no data counts as an error, so observers never get
                    // a success holding null.
                    if (data.data != null) {
                        liveData.value = Resource.success(data.data)
                    } else {
                        liveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return liveData
    }

    /********************************** GET ALL ORDER FUN  ****************************************/

    /*
    Call used to get all order lists.
     */
    internal fun getAllOrder(
        map: HashMap<String, String>
    ): MutableLiveData<Resource<MutableList<BankTransferResponse>?>> {
        val liveData = MutableLiveData<Resource<MutableList<BankTransferResponse>?>>()
        // The map is passed through unchanged as the request's parameters. An empty map sends
        // none.
        BaseApplication.doServerCall({ OrderRequest.getOrders(map) },
            object : ServerInterface<OnlyDataList<BankTransferResponse>> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataList<BankTransferResponse>) {
                    // This is the only list call here that also checks the envelope's success
                    // flag. A reply with success false is reported as the generic error even if it
                    // carries data.
                    if (data.data != null && data.success) {
                        // toMutableList builds a new list, so observers can change it without
                        // touching the response object.
                        liveData.value = Resource.success(data.data?.toMutableList())
                    } else {
                        liveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return liveData
    }

    /********************************** Order Counts ****************************************/

    /*
    call used to get counts of customer orders.
     */
    internal fun getOrdersCount(map: HashMap<String, String>): MutableLiveData<Resource<Int>> {
        val liveData = MutableLiveData<Resource<Int>>()
        // The count comes in a PaymentCount envelope, not the OnlyData wrappers used elsewhere.
        BaseApplication.doServerCall({ OrderRequest.getOrdersCount(map) },
            object : ServerInterface<PaymentCount> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: PaymentCount) {
                    if (data.data != null) {
                        liveData.value = Resource.success(data.data)
                    } else {
                        liveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return liveData
    }

    /********************************** GET Peoples Also Buy LIST  ****************************************/

    internal fun getPeopleAlsoBuy(id: String):
            LiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>?>> {
        // A MediatorLiveData with no added sources acts as a plain MutableLiveData here. Returning
        // it as LiveData stops callers from setting values.
        val liveData = MediatorLiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>?>>()
        BaseApplication.doServerCall({ OrderRequest.getPeopleAlsoBuy(id) },
            object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                    // The whole envelope, meta included, is emitted with no null check on its
                    // data. Observers must handle a success whose list is empty or null.
                    liveData.value = Resource.success(data)
                }
            })
        return liveData
    }


    /********************************** Cart Count  ****************************************/

    /*
    Call used to get count of cart.
     */
    fun getCartCount() {
        // Nothing is returned to the caller. The only effect is the update of
        // BaseApplication.cartCount, and errors leave the previous count in place.
        BaseApplication.doServerCall({ OrderRequest.getCartCount() },
            object : ServerInterface<OnlyDataMeta<Any>> {
                override fun onCustomError(e: ApiError) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onSuccess(data: OnlyDataMeta<Any>) {
                    // The untyped data is cast to Double, which is what Gson produces for a JSON
                    // number in an Any field. The cast then truncates to Int, for example 3.0
                    // becomes 3. A value of any other type throws ClassCastException inside this
                    // callback.
                    data.data?.let { BaseApplication.cartCount.value = (it as Double).toInt() }
                }
            })
    }


    /********************************** Order Tracking Data  ****************************************/


    internal fun getTrackingData(
        idOrder: String,
        trackType: Int
    ): MutableLiveData<Resource<MutableList<TrackingData>?>> {
        val liveData = MutableLiveData<Resource<MutableList<TrackingData>?>>()
        // Only TYPE_NORMAL uses getTrackingData. Every other trackType value falls through to
        // getOrderTrackingData.
        val pFun = if (trackType == TrackingBottomSheet.TYPE_NORMAL) {
            // Wrapping each call in suspend { } gives both branches the same suspend-lambda type,
            // so one doServerCall serves either endpoint.
            suspend { OrderRequest.getTrackingData(idOrder) }
        } else {
            suspend { OrderRequest.getOrderTrackingData(idOrder) }
        }
        BaseApplication.doServerCall(pFun,
            object : ServerInterface<OnlyDataList<TrackingData>> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataList<TrackingData>) {
                    if (data.data != null) {
                        liveData.value = Resource.success(data.data?.toMutableList())
                    } else {
                        liveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return liveData
    }


    /********************************** Cancel Order ****************************************/

    internal fun getCancelOrder(
        cancellationReason: String,
        id: String,
        referenceCode: String
    ): MutableLiveData<Resource<BankTransferResponse>> {
        val liveData = MutableLiveData<Resource<BankTransferResponse>>()
        // The request body is a JSON object with the keys cancellation_reason and reference_code.
        // The order id is passed separately to the request.
        val jsonObject = JsonObject()
        jsonObject.addProperty("cancellation_reason", cancellationReason)
        jsonObject.addProperty("reference_code", referenceCode)
        BaseApplication.doServerCall({ OrderRequest.getCancelOrder(id, jsonObject) },
            object : ServerInterface<OnlyData<BankTransferResponse>> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    // Unlike the other methods, connection failures here use the localised string
                    // resource rather than the hard-coded English message.
                    liveData.value = Resource.error(
                        BaseApplication.instance.getString(R.string.message_error_connection), null
                    )
                }

                override fun onSuccess(data: OnlyData<BankTransferResponse>) {
                    if (data.data != null) {
                        liveData.value = Resource.success(data.data)
                    }
                }
            })
        return liveData
    }


    /********************************** Cancel Order Reason ****************************************/

    internal fun getCancelOrderReason(): MutableLiveData<MutableList<CancelResonPojo>> {
        // The LiveData holds the bare list with no Resource wrapper, so observers cannot tell a
        // failure from a request still in flight.
        val liveData = MutableLiveData<MutableList<CancelResonPojo>>()
        // The JSON filter asks for reasons that are both enabled and marked for display. The
        // string is passed unparsed to the request.
        val filter = "{\"is_enabled\":true,\"is_display\":true}"
        BaseApplication.doServerCall({ OrderRequest.getCancelOrderReason(filter) },
            object : ServerInterface<OnlyDataList<CancelResonPojo>> {
                override fun onCustomError(e: ApiError) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onSuccess(data: OnlyDataList<CancelResonPojo>) {
                    if (data.data != null) {
                        liveData.value = data.data?.toMutableList()
                    }
                }
            })
        return liveData
    }

    /********************************** Re Order  ****************************************/

    /*
    Call used to re order existing order.
     */
    internal fun reOrder(request: ReOrderPostRequest): MutableLiveData<Resource<Cart>> {
        val liveData = MutableLiveData<Resource<Cart>>()
        // The request object goes to the server unchanged. On success, the emitted value is the
        // Cart from the response envelope, with its meta dropped.
        BaseApplication.doServerCall({ OrderRequest.reOrder(request) },
            object : ServerInterface<OnlyDataMeta<Cart>> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataMeta<Cart>) {
                    // A reply without a cart is reported as the generic error, so a success always
                    // carries a non-null Cart.
                    if (data.data != null) {
                        liveData.value = Resource.success(data.data)
                    } else {
                        liveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return liveData
    }


    /********************************** GET PICKUP STORE DATA ****************************************/
    internal fun getPickUpStoreData(): MutableLiveData<Resource<MutableList<BankTransferResponse>?>> {
        val liveData = MutableLiveData<Resource<MutableList<BankTransferResponse>?>>()
        // No parameters are sent. getPickUpStoreDataFilter is the variant that takes query values.
        BaseApplication.doServerCall({ OrderRequest.getPickUpStoreData() },
            object : ServerInterface<OnlyDataList<BankTransferResponse>> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataList<BankTransferResponse>) {
                    if (data.data != null) {
                        // The list is copied into a new mutable list before it is emitted. A
                        // missing list becomes the generic error.
                        liveData.value = Resource.success(data.data?.toMutableList())
                    } else {
                        liveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return liveData
    }

    /**
     * This is the same flow as getPickUpStoreData, except the caller's map is forwarded as request
     * parameters.
     */
    internal fun getPickUpStoreDataFilter(
        map: HashMap<String, String>
    ): MutableLiveData<Resource<MutableList<BankTransferResponse>?>> {
        val liveData = MutableLiveData<Resource<MutableList<BankTransferResponse>?>>()
        BaseApplication.doServerCall({ OrderRequest.getPickUpStoreDataFilter(map) },
            object : ServerInterface<OnlyDataList<BankTransferResponse>> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataList<BankTransferResponse>) {
                    // Unlike getAllOrder, this only checks that data is present and ignores any
                    // success flag in the envelope.
                    if (data.data != null) {
                        liveData.value = Resource.success(data.data?.toMutableList())
                    } else {
                        liveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return liveData
    }


    /********************************** GET Sociolla Recommended Products LIST  ****************************************/

    internal fun getSociollaRecommendedProducts(
        id: String) : LiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>>> {
        // The type argument here is non-null, while getPeopleAlsoBuy declares a nullable one. Both
        // emit the full envelope on success.
        val liveData = MediatorLiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>>>()
        // The id is forwarded as given, and the full list envelope is emitted on success without
        // filtering.
        BaseApplication.doServerCall({ OrderRequest.getSociollaRecommendedProducts(id) },
            object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                    liveData.value = Resource.success(data)
                }
            })
        return liveData
    }

    internal fun getFreebiesPopUpData(freebiesId: String): MutableLiveData<Resource<FreebiesPopUp>> {
        val liveData = MutableLiveData<Resource<FreebiesPopUp>>()
        // The fields parameter limits the response to the banner and title attributes. Any other
        // field of FreebiesPopUp is expected to come back unset.
        val map = hashMapOf<String, String>()
        map["fields"] = "banner,title"
        // The freebies id and the fields map are sent together. A reply without data is turned
        // into the generic error below.
        BaseApplication.doServerCall({ OrderRequest.getFreebiesPopUpData(freebiesId, map) },
            object : ServerInterface<OnlyData<FreebiesPopUp>> {
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyData<FreebiesPopUp>) {
                    if (data.data != null) {
                        liveData.value = Resource.success(data.data)
                    } else {
                        liveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        return liveData
    }


    /****** GET ORDER CONFIGURATION ****/

    internal fun getOrderConfiguration(): MutableLiveData<OrderConfiguration> {
        // As with the cancel reasons, the value is unwrapped and nothing is emitted on failure.
        val liveData = MutableLiveData<OrderConfiguration>()
        // The filter asks only for the configuration entry flagged to display store info.
        val filter = "{\"is_display_store_info\":true}"
        BaseApplication.doServerCall({ OrderRequest.getOrderConfiguration(filter) },
            object : ServerInterface<OnlyData<OrderConfiguration>> {
                override fun onCustomError(e: ApiError) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onSuccess(data: OnlyData<OrderConfiguration>) {
                    // A reply with no data leaves the LiveData without a value, the same as a
                    // failed request.
                    if (data.data != null) {
                        liveData.value = data.data
                    }
                }
            })
        return liveData
    }

}
