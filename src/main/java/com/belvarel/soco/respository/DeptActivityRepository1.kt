/*
 * Builds query options for two catalog requests and sends each through
 * BaseApplication.doServerCall with the stored token. It returns a MutableLiveData that the
 * callbacks later fill with a success or error Resource. The LiveData is handed back at once,
 * before the server answers. Callers share one repository object, reached through the companion
 * object.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.banner.CategoryBanner
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.utils.Resource

class DeptActivityRepository1 {


    object HOLDER {
        val INSTANCE: DeptActivityRepository1 = DeptActivityRepository1()
    }

    companion object {
        /**
         * The lazy delegate only forwards to HOLDER.INSTANCE, so this property and
         * getInstanceDeptRepository() always yield the same object.
         */
        val instanceDeptRepository: DeptActivityRepository1 by lazy {
            HOLDER.INSTANCE
        }
        /**
         * The JvmName keeps this function from clashing on the JVM with the getter generated for
         * instanceDeptRepository, which would have the same signature.
         */
        @JvmName("getInstanceDeptRepositoryFunction") fun getInstanceDeptRepository() = instanceDeptRepository
    }

    fun getAllCategory(): MutableLiveData<Resource<ShopCategory>> {
        val option = HashMap<String, String>()
        option.put("limit","30")
        option.put("skip","0")
        option.put("sort","position")
        option.put("fields","name,my_sociolla_sql_id,link_rewrite,parents,slug,banner_for_sociolla,logo")
        // The filter is sent as a JSON string: only depth-3 categories named "Shop By
        // Departments", capped at 30 by limit and ordered by position.
        option.put("filter","{\"name\":\"Shop By Departments\",\"depth\":3}")
        val getAllCategoryResult = MutableLiveData<Resource<ShopCategory>>()
        BaseApplication.doServerCall({
            // The token is read inside the request lambda, not when getAllCategory is entered.
            val temptoken = BaseApplication.prefHelper.token
            ProductRequest.getAllCategory(temptoken, option)
        }, object : ServerInterface<OnlyDataMeta<ShopCategory>> {
            override fun onCustomError(error: ApiError) {
                // setValue is a LiveData method that must run on the main thread, which holds for
                // every callback here.
                getAllCategoryResult.setValue(Resource.error(error.message, null))
            }

            override fun onError(t: Throwable) {
                getAllCategoryResult.setValue(Resource.error("Something went wrong, please try again later.", null))
            }

            override fun onSuccess(response: OnlyDataMeta<ShopCategory>) {
                // A response flagged successful but carrying null data is still reported as the
                // "Data Empty" error.
                if (response.isSuccessful && response.data != null) {
                    getAllCategoryResult.setValue(Resource.success(response.data))
                }else{
                    getAllCategoryResult.setValue(Resource.error("Data Empty", null))
                }
            }
        })
        return getAllCategoryResult
    }

    fun getShopCollection(): MutableLiveData<Resource<CategoryBanner>>
    {
        val option = HashMap<String, String>()
        // Collections marked as product-detail entries are filtered out server-side.
        option.put("filter","{\"is_product_detail\":false}")
        option.put("fields","sections,_id,name,slug,is_active,start_date,end_date")
        val getCollectionResult = MutableLiveData<Resource<CategoryBanner>>()
        BaseApplication.doServerCall({
            val temptoken = BaseApplication.prefHelper.token
            ProductRequest.getShopCollection(temptoken, option)
        }, object : ServerInterface<OnlyDataMeta<CategoryBanner>> {
            override fun onCustomError(error: ApiError) {
                getCollectionResult.setValue(Resource.error(error.message, null))
            }

            override fun onError(t: Throwable) {
                getCollectionResult.setValue(Resource.error("Something went wrong, please try again later.", null))
            }

            override fun onSuccess(response: OnlyDataMeta<CategoryBanner>) {
                if (response.isSuccessful && response.data != null) {
                    getCollectionResult.setValue(Resource.success(response.data))
                }else{
                    getCollectionResult.setValue(Resource.error("Data Empty", null))
                }
            }
        })
        // Observers see no value until one of the three callbacks fires.
        return getCollectionResult
    }

}
