/*
 * Turns the outcome of a just-arrive products request into a Resource on a MediatorLiveData. On
 * success it keeps the whole response, so observers can read both the product list and the meta
 * part.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

internal class JustArriveDataCallback(
    private val justArrivePojo: MediatorLiveData<Resource<OnlyDataListMeta<Product, CodeMessagePojo>>>
) : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>>
{
    override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>)
    {
        // A null or empty product list is reported as an error with the generic message.
        if (data.data.isNullOrEmpty())
        {
            justArrivePojo.value =
                Resource.error("Something went wrong, please try again later.", null)
        }
        else
        {
            justArrivePojo.value = Resource.success(data)
        }
    }

    override fun onCustomError(e: ApiError)
    {
        // An empty server message falls back to the generic text, so the error shown to observers
        // is never blank.
        if (e.message.isNotEmpty())
        {
            justArrivePojo.value = Resource.error(e.message, null)
        }
        else
        {
            justArrivePojo.value =
                Resource.error("Something went wrong, please try again later.", null)
        }
    }

    override fun onError(e: Throwable)
    {
        justArrivePojo.value = null
    }

}
