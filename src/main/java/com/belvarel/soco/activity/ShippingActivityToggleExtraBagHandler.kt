/*
 * Handles the result of toggling the extra bag on the shipping screen. Success clears extraBagId
 * when ifLoadData is false and then reloads the data. Failure reloads only when ifLoadData is
 * false, otherwise it just hides the loader, and in both cases it shows the response message.
 */
package com.belvarel.soco.activity

import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus

class ShippingActivityToggleExtraBagHandler(
    val ifLoadData: Boolean,
    val shippingActivity: ShippingActivity
) : (Resource<OnlyData<Cart>>?) -> Unit {
    override fun invoke(response: Resource<OnlyData<Cart>>?) {
        // A null response has no status, so it takes the failure branch; the toast then gets a
        // null message.
        if (response?.status == ResponseStatus.SUCCESS) {
            if (!ifLoadData) {
                shippingActivity.extraBagId = ""
            }
            shippingActivity.getData()
        } else {
            if (!ifLoadData) {
                shippingActivity.getData()
            } else {
                shippingActivity.showLoadingCustom?.hide()
            }
            Utils.showToast(shippingActivity, response?.message)
        }
    }

}
