/*
 * Handles the response to sending wishlist products, but only when it carries data. A single-item
 * request removes the saved product from the list. A bulk request shows a toast, flags a reset and
 * reloads the products. Both then post a removal event.
 */
package com.belvarel.soco.activity.wishlist

import com.belvarel.soco.model.eventbus.WishListRemove
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.utils.Resource
import org.greenrobot.eventbus.EventBus

internal class SendProductsResultHandler(
    private val isSingle: Boolean,
    private val activity: WishListActivity
) : (Resource<Data?>?) -> Unit {
    override fun invoke(resource: Resource<Data?>?) {
        if (resource?.data != null) {
            if (isSingle) {
                // If no saved event is set, nothing is removed, but the removal event is still
                // posted.
                activity.eventSaved?.run {
                    activity.removeSingleItem(productId)
                }
            } else {
                activity.showPopupToast()
                activity.isResetAndRemove = true
                activity.hitWishListProductApi(false)
            }
            val eventBus = EventBus.getDefault()
            eventBus.post(WishListRemove())
        }
    }
}
