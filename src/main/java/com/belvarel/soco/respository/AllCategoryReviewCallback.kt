/*
 * Turns the outcome of a category request into a Resource on the LiveData given at construction,
 * so observers get either the category data or an error message. Each callback overwrites the
 * value, so only the latest outcome stays visible. Assigning value needs the main thread.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.utils.Resource

class AllCategoryReviewCallback (private val mutableData: MutableLiveData<Resource<ShopCategory>>)
    : ServerInterface<OnlyDataMeta<ShopCategory>> {
    override fun onCustomError(e: ApiError) {
        mutableData.value = Resource.error(e.message,null)
    }

    override fun onSuccess(data: OnlyDataMeta<ShopCategory>) {

        // Success needs both isSuccessful() and non-null data; anything else posts the fixed "Data
        // Empty" message.
        if(data.isSuccessful()&&data.data!=null){
            mutableData.value = Resource.success(data.data)
        }else{
            mutableData.value = Resource.error("Data Empty",null)
        }

    }

    override fun onError(e: Throwable) {
        // The throwable's own text is not shown to observers.
        mutableData.value = Resource.error("Something went wrong, please try again later.",null)
    }


}
