/*
 * Converts the curated-section product reply into a Resource written to the LiveData given at
 * construction. Transport failures, server errors and unusable replies all end as an error
 * Resource with null data.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

class GetCuratedSectionCallback(private val recentlyBoughtPojo: MutableLiveData<Resource<ArrayList<Product>>>):
    ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {

    override fun onCustomError(e: ApiError) {
        recentlyBoughtPojo.value = Resource.error(e.message, null)
    }

    override fun onError(e: Throwable) {
        recentlyBoughtPojo.value = Resource.error("Something went wrong, please try again later.", null)
    }

    override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
        // A null meta makes the code comparison false. Unlike the banner callbacks, an empty list
        // also counts as a failure here.
        if (data.meta?.code==StatusCode.SUCCESS&&data.data!=null&&data.data!!.isNotEmpty()){
            // The list is copied into a new ArrayList to match the ArrayList type the LiveData
            // holds.
            recentlyBoughtPojo.value = Resource.success(ArrayList(data.data!!))
        }else{
            recentlyBoughtPojo.value = Resource.error("Something went wrong, please try again later.", null)
        }

    }


}
