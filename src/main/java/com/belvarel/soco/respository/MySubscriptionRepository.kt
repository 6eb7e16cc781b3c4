/*
 * Exposes one shared repository instance and hands out subscription LiveData for callers to
 * observe.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.utils.Resource

class MySubscriptionRepository {
    /**
     * Each call creates and returns its own new MutableLiveData, so callers do not share one
     * stream.
     */
    fun getAllMaskSubscription(): MutableLiveData<Resource<List<ShopPromotion>>> {
        val bagItemPojo = MutableLiveData<Resource<List<ShopPromotion>>>()

        return bagItemPojo
    }

    object HOLDER {
        val INSTANCE = MySubscriptionRepository()
    }

    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE on first access, and HOLDER creates that
         * instance once when it is initialized.
         */
        val mInstance: MySubscriptionRepository by lazy { HOLDER.INSTANCE }
    }
}
