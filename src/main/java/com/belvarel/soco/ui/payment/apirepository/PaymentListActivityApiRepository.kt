/*
 * Builds a filter for the payment modes that apply to a cart and fetches them through
 * BaseApplication.doServerCall, handing back a LiveData that the callbacks fill in. One shared
 * instance is created lazily through HOLDER. For guest sessions the stored guest cart id replaces
 * the given one. Both error callbacks post null, so observers cannot tell a failure from an empty
 * result.
 */
package com.belvarel.soco.ui.payment.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.PaymentRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.payment.PaymentListResponse
import com.belvarel.soco.model.pojo.OnlyData

class PaymentListActivityApiRepository {

    companion object {
        /**
         * The lazy delegate only reads HOLDER.INSTANCE, so the instance is built on first access.
         */
        val instancePaymentListActivityApiRepository: PaymentListActivityApiRepository
                                by lazy { HOLDER.INSTANCE }
    }

    object HOLDER{
        val INSTANCE : PaymentListActivityApiRepository = PaymentListActivityApiRepository()
    }

    internal fun fetchPaymentModesFromApi(cartId: String?, hideCod: Boolean): MutableLiveData<OnlyData<PaymentListResponse>> {
        val mutableData = MutableLiveData<OnlyData<PaymentListResponse>>()

        val map = HashMap<String,String>()
        var cartIdNew = cartId
        // Guests always use the stored guest cart id, even when a non-null cartId is passed.
        if (BaseApplication.prefHelper.isGuestLogined){
            cartIdNew = BaseApplication.prefHelper.getGuestCartID()
        }

        // Cash on delivery is excluded only when both conditions hold: hideCod true outside VN
        // still lists it, and only pay_at_cashier is removed.
        if(hideCod && BaseApplication.prefHelper.isCountryVN){
                        //filter : {"new_format":true,"available_for":{"$in":"website"},"$and":[{"code":{"$ne":"pay_at_cashier"}},{"code":{"$ne":"cash_on_delivery"}}],"cart_id":"<cartId>"}
            map.put("filter", "{\"new_format\":true,\"available_for\":{\"\$in\":\"website\"},\"\$and\":[{\"code\":{\"\$ne\":\"pay_at_cashier\"}},{\"code\":{\"\$ne\":\"cash_on_delivery\"}}],\"cart_id\":\"" + cartIdNew + "\"}")
        }else{
            map.put("filter", "{\"new_format\":true,\"available_for\":{\"\$in\":\"website\"},\"code\":{\"\$ne\":\"pay_at_cashier\"},\"cart_id\":\"" + cartIdNew + "\"}")
        }

        BaseApplication.doServerCall( { PaymentRequest.getPaymentModesList(map) }, object : ServerInterface<OnlyData<PaymentListResponse>> {
            override fun onCustomError(e: ApiError) {
                mutableData.value = null
            }

            override fun onError(e: Throwable) {
                mutableData.value = null
            }

            override fun onSuccess(data: OnlyData<PaymentListResponse>) {
                mutableData.value = data
            }
        })

        // The LiveData starts with no value and gets one only when a callback sets it.
        return mutableData
    }



}
