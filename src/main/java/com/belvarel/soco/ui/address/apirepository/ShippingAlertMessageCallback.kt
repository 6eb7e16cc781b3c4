/*
 * Publishes the shipping alert response into the LiveData given at construction. Null is the one
 * signal for a failure or for nothing to show, so observers need only a null check before reading
 * promotions.
 */
package com.belvarel.soco.ui.address.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.promotion.ShopPromotion

class ShippingAlertMessageCallback(private val maskSubscriptionPojos: MutableLiveData<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>?>) :
    ServerInterface<OnlyDataListMeta<ShopPromotion, CodeMessagePojo>> {

    /**
     * Server errors and thrown errors are not told apart here; both clear the value.
     */
    override fun onCustomError(e: ApiError) {
        maskSubscriptionPojos.value = null
    }

    override fun onError(e: Throwable) {
        maskSubscriptionPojos.value = null
    }

    override fun onSuccess(data: OnlyDataListMeta<ShopPromotion, CodeMessagePojo>) {
        // A present but empty list counts as nothing to show. For example, data = [] sets null,
        // while one promotion publishes the whole response with its meta.
        if (data.data != null && data.data!!.isNotEmpty()) {
            maskSubscriptionPojos.value = data
        } else {
            maskSubscriptionPojos.value = null
        }

    }

}
