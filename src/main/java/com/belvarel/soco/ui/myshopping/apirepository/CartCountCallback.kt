/*
 * Handles the cart-count response by posting the count on the default EventBus rather than into a
 * LiveData; both error methods do nothing, so subscribers get no event.
 */
package com.belvarel.soco.ui.myshopping.apirepository

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.event.NotifEvent

import org.greenrobot.eventbus.EventBus

class CartCountCallback : ServerInterface<OnlyDataMeta<Any>> {
    override fun onError(e: Throwable) {
    }

    override fun onCustomError(e: ApiError) {
    }

    override fun onSuccess(data: OnlyDataMeta<Any>) {
        if (data.data != null) {
            // Both the SUCCESS code and the successful flag are needed; the count arrives as a
            // Double and is truncated, so 3.0 posts 3.
            if (data.code == StatusCode.SUCCESS && data.isSuccessful) {
                // Broadcast the new cart item count to subscribers
                EventBus.getDefault()
                    .post(NotifEvent((data.data as Double).toInt(), "key_total_cart_items_count"))
            }
        }
    }

}
