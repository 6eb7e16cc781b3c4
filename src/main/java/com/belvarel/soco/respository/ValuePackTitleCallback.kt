/*
 * Works the same way as the featured product tab callback, but for value pack titles. It turns the
 * server's reply into a Resource holding the list on the LiveData passed in. The value is replaced
 * directly, so calls must come on the main thread.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

internal class ValuePackTitleCallback(
    private val featuredProdcut: MutableLiveData<Resource<List<FeaturedProductPojo>>>
) : ServerInterface<OnlyDataList<FeaturedProductPojo>>
{
    override fun onSuccess(data: OnlyDataList<FeaturedProductPojo>)
    {
        // A missing or empty title list is shown to observers as an error, not as an empty
        // success.
        if (data.data.isNullOrEmpty())
        {
            featuredProdcut.value =
                Resource.error("Something went wrong, please try again later.", null)
        }
        else
        {
            featuredProdcut.value = Resource.success(data.data)
        }
    }

    override fun onCustomError(e: ApiError)
    {
        featuredProdcut.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable)
    {
        featuredProdcut.value =
            Resource.error("Something went wrong, please try again later.", null)
    }

}
