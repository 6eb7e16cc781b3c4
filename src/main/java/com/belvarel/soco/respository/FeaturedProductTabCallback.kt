/*
 * Turns the server's reply for a featured product list into a Resource on the LiveData passed in,
 * which its owner observes. Each of the three callbacks replaces the LiveData's value directly, so
 * under LiveData's rules they must be called on the main thread.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.utils.Resource

internal class FeaturedProductTabCallback(
    private val featuredProdcut: MutableLiveData<Resource<List<FeaturedProductPojo>>>
) : ServerInterface<OnlyDataList<FeaturedProductPojo>>
{
    override fun onSuccess(data: OnlyDataList<FeaturedProductPojo>)
    {
        // A null or empty list counts as failure, so observers never get a success that holds no
        // items.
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
