/*
 * Hands a value pack products reply straight to a MediatorLiveData, with no Resource wrapper or
 * status. Errors are only logged under the tag "error", so the LiveData keeps its previous value
 * and observers get no update.
 */
package com.belvarel.soco.respository

import android.util.Log

import androidx.lifecycle.MediatorLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product

class ValuePackCallback(private val valuePackPojo: MediatorLiveData<OnlyDataListMeta<Product, CodeMessagePojo>>)
    : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
    override fun onCustomError(e: ApiError) {
        Log.e("error", e.message)
    }

    override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
        // The whole reply, meta included, is stored as is.
        valuePackPojo.value = data
    }

    override fun onError(e: Throwable) {
        Log.e("error", "check points" + e.message)
    }


}
