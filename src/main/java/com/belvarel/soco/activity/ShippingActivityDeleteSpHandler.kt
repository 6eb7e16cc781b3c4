/*
 * Handles the result of a delete request on the cart for the shipping screen. On success it either
 * goes on to delete the bank promo, when one was applied, or hides the loader and reloads the
 * cart. On failure it hides the loader and shows the response message.
 */
package com.belvarel.soco.activity

import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus

class ShippingActivityDeleteSpHandler(val isPromoApplied: Boolean, val shippingActivity: ShippingActivity) :
    (Resource<OnlyDataMeta<Cart?>?>) -> Unit {
    override fun invoke(response: Resource<OnlyDataMeta<Cart?>?>) {
        if (response.status == ResponseStatus.SUCCESS) {
            // When a promo is applied, the loader stays visible because deleteBankPromo continues
            // the chain.
            if (isPromoApplied) {
                shippingActivity.deleteBankPromo()
            } else {
                shippingActivity.showLoadingCustom?.hide()
                shippingActivity.reloadCart()
            }
        } else {
            shippingActivity.showLoadingCustom?.hide()
            Utils.showToast(shippingActivity, response.message)
        }
    }

}
