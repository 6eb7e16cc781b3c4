/*
 * Turns each payment-related server call into a LiveData that the caller observes. Every method
 * creates a fresh MutableLiveData and hands a request lambda to BaseApplication.doServerCall
 * together with a ServerInterface callback. That callback's onSuccess, onCustomError or onError
 * then stores the outcome in the LiveData. There are two result styles: some methods wrap results
 * in Resource.success or Resource.error with a message, while others store the raw OnlyData and
 * use null to mean any failure. The three order-creation methods share one piece of state: they
 * copy the static LandingPageGenericActivity.IS_WONDERLAND_EVENT_DEEPLINK into the request and
 * then clear it.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.OrderRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.PaymentResponseCredit
import com.belvarel.soco.model.payment.BankPromotionRequest
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.payment.CreditCardDeleteResponse
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.utils.Resource
import java.lang.reflect.Type

/**
 * Holds no fields, so every call is independent and only the flag in LandingPageGenericActivity
 * carries state between calls.
 */
class PaymentApiRepository {
    companion object {
        /**
         * Delegates to HOLDER.INSTANCE, which Kotlin creates on first access, and lazy's default
         * mode is synchronized, so all callers get the same instance.
         */
        val instancePaymentApiRepository: PaymentApiRepository by lazy {
            HOLDER.INSTANCE
        }

    }

    object HOLDER {
        val INSTANCE = PaymentApiRepository()
    }

    /**
     * Places an order and reports it as a Resource; on a server-side error it also tries to
     * recover a PaymentResponseNew body from the error payload, so the UI can show details that
     * came with the failure.
     */
    fun createOrder(request: OrderPostRequest): MutableLiveData<Resource<OnlyData<PaymentResponseNew>>> {
        val mutableData = MutableLiveData<Resource<OnlyData<PaymentResponseNew>>>()

        // Passes the request to Utils.hanldClikUrlforVn before the server call is built, so
        // whatever that call sets on the request is part of what gets sent.
        Utils.hanldClikUrlforVn(request)
        // Consumes the flag once: if it is true, is_sbwe is set to true and the flag is reset to
        // false, so a second order placed afterwards sends false unless something sets the flag
        // again.
        request.is_sbwe = LandingPageGenericActivity.IS_WONDERLAND_EVENT_DEEPLINK
        LandingPageGenericActivity.IS_WONDERLAND_EVENT_DEEPLINK = false
        // The lambda builds the request and the anonymous ServerInterface receives the outcome;
        // the request object is captured after the two mutations above.
        BaseApplication.doServerCall(
            {
                OrderRequest.createOrder(
                    request
                )
            }, object : ServerInterface<OnlyData<PaymentResponseNew>> {
                // Handles an error response that came back as an ApiError, as opposed to onError,
                // which gets a raw Throwable.
                override fun onCustomError(e: ApiError) {
                    try {
                        // With no body there is nothing to parse, so only the server's message is
                        // passed on.
                        if (e.body.isNullOrEmpty()) {
                            mutableData.value = Resource.error(e.message, null)

                        } else {
                            // The anonymous TypeToken subclass keeps the generic argument
                            // PaymentResponseNew, which a plain class literal would lose to
                            // erasure, so Gson can build the nested type.
                            val responseObj = object : TypeToken<OnlyData<PaymentResponseNew>>() {}.type
                            // Gson returns null when the body is the JSON literal null, which is
                            // why the result is checked before being used as error data.
                            val cancelProductResponse = Gson().fromJson<OnlyData<PaymentResponseNew>>(
                                e.body,
                                responseObj
                            )

                            // pass the parsed error body along with the message when it could be read
                            if (cancelProductResponse != null)
                                mutableData.value = Resource.error(e.message, cancelProductResponse)
                            else
                                mutableData.value = Resource.error(e.message, null)

                        }
                    } catch (exception: Exception) {
                        // Reached when the body isn't valid JSON for this type (Gson throws a
                        // JsonSyntaxException) or on any other exception in the block; the server
                        // message is then replaced by a fixed generic one.
                        exception.printStackTrace()

                        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onSuccess(data: OnlyData<PaymentResponseNew>) {
                    mutableData.value = Resource.success(data)
                }

                // Transport-level failures carry no server message, so the user sees the fixed
                // text instead of the Throwable's message.
                override fun onError(e: Throwable) {
                    mutableData.value = Resource.error("Something went wrong, please try again later.", null)
                }
            })
        // Returned right after the call is handed off; observers see a value only once one of the
        // callbacks assigns it.
        return mutableData
    }

    /**
     * Follows the same steps as createOrder, including the Utils call, the flag hand-off and the
     * error-body parsing, but it targets OrderRequest.createOrder1 and decodes results as
     * PaymentResponseCredit.
     */
    fun createOrder1(request: OrderPostRequest): MutableLiveData<Resource<OnlyData<PaymentResponseCredit>>> {
        val mutableData = MutableLiveData<Resource<OnlyData<PaymentResponseCredit>>>()

        Utils.hanldClikUrlforVn(request)
        request.is_sbwe = LandingPageGenericActivity.IS_WONDERLAND_EVENT_DEEPLINK
        LandingPageGenericActivity.IS_WONDERLAND_EVENT_DEEPLINK = false
        BaseApplication.doServerCall(
            {
                OrderRequest.createOrder1(
                    request
                )
            }, object : ServerInterface<OnlyData<PaymentResponseCredit>> {
                override fun onCustomError(e: ApiError) {

                    try {
                        if (e.body.isNullOrEmpty()) {
                            mutableData.value = Resource.error(e.message, null)

                        } else {
                            // The explicit Type annotation matches what createOrder infers; it
                            // only documents the type and doesn't change parsing.
                            val responseObj: Type =
                                object : TypeToken<OnlyData<PaymentResponseCredit>>() {}.type

                            val cancelProductResponse = Gson().fromJson<OnlyData<PaymentResponseCredit>>(
                                e.body,
                                responseObj
                            )

                            // pass the parsed error body along with the message when it could be read
                            if (cancelProductResponse != null)
                                mutableData.value = Resource.error(e.message, cancelProductResponse)
                            else
                                mutableData.value = Resource.error(e.message, null)

                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        mutableData.value = Resource.error("Something went wrong, please try again later.", null)

                    }
                }

                override fun onSuccess(data: OnlyData<PaymentResponseCredit>) {
                    mutableData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    mutableData.value = Resource.error("Something went wrong, please try again later.", null)

                }
            })
        return mutableData
    }

    /**
     * Creates a bank-transfer order; any failure stores null, so observers must treat null as
     * failure and get no error message.
     */
    fun createOrderBankTransfer(request: OrderPostRequest): MutableLiveData<OnlyData<BankTransferResponse>> {
        val data = MutableLiveData<OnlyData<BankTransferResponse>>()

        // Same preparation as the other create methods: the Utils call runs first, then the flag
        // is copied and cleared.
        Utils.hanldClikUrlforVn(request)
        request.is_sbwe = LandingPageGenericActivity.IS_WONDERLAND_EVENT_DEEPLINK
        LandingPageGenericActivity.IS_WONDERLAND_EVENT_DEEPLINK = false

        BaseApplication.doServerCall(
            {
                OrderRequest.createOrderBankTransfer(
                    request
                )
            }, object : ServerInterface<OnlyData<BankTransferResponse>> {
                override fun onCustomError(e: ApiError) {
                    data.value = null
                }

                override fun onSuccess(responseData: OnlyData<BankTransferResponse>) {
                    data.value = responseData
                }

                override fun onError(error: Throwable) {
                    data.value = null
                }
            })
        return data
    }

    /**
     * Creates an order expecting an OvoResponse; it calls the Utils helper but neither reads nor
     * clears the deeplink flag, so is_sbwe keeps whatever value the caller put in the request.
     */
    fun createPaymentOrder(request: OrderPostRequest): MutableLiveData<OnlyData<OvoResponse>> {
        val data = MutableLiveData<OnlyData<OvoResponse>>()

        Utils.hanldClikUrlforVn(request)
        BaseApplication.doServerCall(
            {
                OrderRequest.createPaymentOrder(
                    request
                )
            }, object : ServerInterface<OnlyData<OvoResponse>> {
                override fun onCustomError(e: ApiError) {
                    data.value = null
                }

                override fun onSuccess(responseData: OnlyData<OvoResponse>) {
                    data.value = responseData
                }

                override fun onError(error: Throwable) {
                    data.value = null
                }
            })
        return data
    }


    /**
     * Deletes a saved card by id; on success it unwraps OnlyData so observers receive the
     * CreditCardDeleteResponse itself rather than the envelope.
     */
    fun deleteCreditCard(cardId: String): MutableLiveData<Resource<CreditCardDeleteResponse>> {
        val data = MutableLiveData<Resource<CreditCardDeleteResponse>>()
        BaseApplication.doServerCall(
            {
                OrderRequest.deleteCreditCard(
                    cardId
                )
            }, object : ServerInterface<OnlyData<CreditCardDeleteResponse>> {
                override fun onCustomError(e: ApiError) {
                    // Passes the server's error message through; no body parsing is attempted
                    // here.
                    data.value = Resource.error(e.message, null)

                }

                override fun onSuccess(responseData: OnlyData<CreditCardDeleteResponse>) {
                    data.value = Resource.success(responseData.data)
                }

                override fun onError(error: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return data
    }

    /**
     * Changes the payment of an existing order, identified by orderId, to bank transfer, using the
     * null-on-failure style; the request is sent as given, with no Utils call or flag handling.
     */
    fun editPaymentBankTransfer(
        orderId: String,
        request: OrderPostRequest
    ): MutableLiveData<OnlyData<BankTransferResponse>> {
        val data = MutableLiveData<OnlyData<BankTransferResponse>>()

        BaseApplication.doServerCall(
            {
                OrderRequest.editPaymentBankTransfer(
                    orderId,request
                )
            }, object : ServerInterface<OnlyData<BankTransferResponse>> {
                override fun onCustomError(e: ApiError) {
                    data.value = null
                }

                override fun onSuccess(responseData: OnlyData<BankTransferResponse>) {
                    data.value = responseData
                }

                override fun onError(error: Throwable) {
                    data.value = null
                }
            })
        return data
    }

    /**
     * Same shape as editPaymentBankTransfer but decodes an OvoResponse; a null value covers both
     * ApiError and Throwable failures.
     */
    fun editPaymentMethods(
        orderId: String,
        request: OrderPostRequest
    ): MutableLiveData<OnlyData<OvoResponse>> {
        val data = MutableLiveData<OnlyData<OvoResponse>>()

        BaseApplication.doServerCall(
            {
                OrderRequest.editPaymentMethods(
                    orderId,request
                )
            }, object : ServerInterface<OnlyData<OvoResponse>> {
                override fun onCustomError(e: ApiError) {
                    data.value = null
                }

                override fun onSuccess(responseData: OnlyData<OvoResponse>) {
                    data.value = responseData
                }

                override fun onError(error: Throwable) {
                    data.value = null
                }
            })
        return data
    }

    /**
     * Switches an existing order's payment and reports it as a Resource; unlike createOrder, an
     * ApiError body is not parsed, so error data is always null.
     */
    fun editPaymentVirtual(
        orderId: String,
        request: OrderPostRequest
    ): MutableLiveData<Resource<OnlyData<PaymentResponseNew>>> {
        val data = MutableLiveData<Resource<OnlyData<PaymentResponseNew>>>()

        BaseApplication.doServerCall(
            {
                OrderRequest.editPaymentVirtual(
                    orderId,request
                )
            }, object : ServerInterface<OnlyData<PaymentResponseNew>> {
                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }

                override fun onSuccess(responseData: OnlyData<PaymentResponseNew>) {
                    data.value = Resource.success(responseData)
                }

                override fun onError(error: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return data
    }


    /**
     * Fetches bank promotions for the given request body and unwraps the list from OnlyDataList,
     * so success carries List<CreditCardPromo>.
     */
    fun getBankPaymentPromotions(body: BankPromotionRequest): MutableLiveData<Resource<List<CreditCardPromo>>> {
        val data = MutableLiveData<Resource<List<CreditCardPromo>>>()

        BaseApplication.doServerCall(
            { OrderRequest.getBankPaymentPromotions(body) }, object : ServerInterface<OnlyDataList<CreditCardPromo>> {
                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }

                override fun onSuccess(responseData: OnlyDataList<CreditCardPromo>) {
                    data.value = Resource.success(responseData.data)
                }

                override fun onError(error: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)

                }
            })
        return data
    }


    /**
     * Like getBankPaymentPromotions but also sends paymentCode to OrderRequest.getBankPromotions,
     * so promotions can be requested for one payment code.
     */
    fun getBankPromotions(body: BankPromotionRequest, paymentCode: String): MutableLiveData<Resource<List<CreditCardPromo>>> {
        val data = MutableLiveData<Resource<List<CreditCardPromo>>>()
        BaseApplication.doServerCall(
            { OrderRequest.getBankPromotions(body, paymentCode) },
            object : ServerInterface<OnlyDataList<CreditCardPromo>> {
                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)

                }

                override fun onSuccess(responseData: OnlyDataList<CreditCardPromo>) {
                    data.value = Resource.success(responseData.data)
                }

                override fun onError(error: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)

                }
            })
        return data
    }

    /**
     * Queries orders with the given key-value params and stores the whole OnlyDataList envelope on
     * success; onError stores null.
     */
    fun getOrdersData(params: HashMap<String, String>): MutableLiveData<OnlyDataList<BankTransferResponse>> {
        val data = MutableLiveData<OnlyDataList<BankTransferResponse>>()

        BaseApplication.doServerCall(
            { OrderRequest.getOrdersData(params) }, object : ServerInterface<OnlyDataList<BankTransferResponse>> {
                override fun onCustomError(e: ApiError) {

                }

                override fun onSuccess(responseData: OnlyDataList<BankTransferResponse>) {
                    data.value = responseData
                }

                override fun onError(error: Throwable) {
                    data.value = null
                }
            })
        return data
    }

    /**
     * Loads the user's saved cards; success carries the unwrapped list, and errors carry either
     * the server message or the fixed text.
     */
    fun getSavedCards(): MutableLiveData<Resource<List<CreditCard>>> {
        val data = MutableLiveData<Resource<List<CreditCard>>>()
        BaseApplication.doServerCall({ OrderRequest.getSavedCards() }, object : ServerInterface<OnlyDataList<CreditCard>> {
            override fun onCustomError(e: ApiError) {
                data.value = Resource.error(e.message, null)
            }

            override fun onSuccess(responseData: OnlyDataList<CreditCard>) {
                data.value = Resource.success(responseData.data)
            }

            override fun onError(error: Throwable) {
                data.value = Resource.error("Something went wrong, please try again later.", null)

            }
        })
        return data
    }

    /**
     * Retries a card payment for the given request and wraps the full OnlyData envelope in
     * Resource.success, without applying the Utils call or the flag hand-off first.
     */
    fun retryCCPayment(request: OrderPostRequest): MutableLiveData<Resource<OnlyData<PaymentResponseNew>>> {
        val data = MutableLiveData<Resource<OnlyData<PaymentResponseNew>>>()

        BaseApplication.doServerCall(
            {
                OrderRequest.retryCCPayment(
                    request
                )
            }, object : ServerInterface<OnlyData<PaymentResponseNew>> {
                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)

                }

                override fun onSuccess(responseData: OnlyData<PaymentResponseNew>) {
                    data.value = Resource.success(responseData)
                }

                override fun onError(error: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)

                }
            })
        return data
    }

    /**
     * Retries an OVO payment with its own request type; failures of either kind store null.
     */
    fun retryOvoPayment(request: RetryOvoPostRequest): MutableLiveData<OnlyData<OvoResponse>> {
        val data = MutableLiveData<OnlyData<OvoResponse>>()

        BaseApplication.doServerCall(
            {
                OrderRequest.retryOvoPayment(
                    request
                )
            }, object : ServerInterface<OnlyData<OvoResponse>> {
                override fun onCustomError(e: ApiError) {
                    data.value = null
                }

                override fun onSuccess(responseData: OnlyData<OvoResponse>) {
                    data.value = responseData
                }

                override fun onError(error: Throwable) {
                    data.value = null
                }
            })
        return data
    }


    /**
     * Saves a card and reports the card list returned by the server, unwrapped from OnlyDataList,
     * so a caller can refresh its saved-card view from this result without calling getSavedCards.
     */
    fun saveCreditCard(body: OrderPostRequest): MutableLiveData<Resource<List<CreditCard>>> {
        val data = MutableLiveData<Resource<List<CreditCard>>>()

        BaseApplication.doServerCall(
            {
                OrderRequest.saveCreditCard(
                    body
                )
            }, object : ServerInterface<OnlyDataList<CreditCard>> {
                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)

                }

                override fun onSuccess(responseData: OnlyDataList<CreditCard>) {
                    data.value = Resource.success(responseData.data)
                }

                override fun onError(error: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)

                }
            })
        return data
    }

}
