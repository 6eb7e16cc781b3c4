/*
 * Fetches promo-category data from the server and hands each result back as a new MutableLiveData
 * that the caller observes. Each method builds its request, with a map of field and sort entries
 * where needed, and passes it with a ServerInterface callback to BaseApplication.doServerCall. The
 * callbacks then write the outcome into that LiveData. One shared instance is created through the
 * companion and the HOLDER object. The banner and highlights calls publish null on either kind of
 * error, while the voucher call wraps both results and errors in Resource.
 */
package com.belvarel.soco.ui.promocategory.repository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.HomeRequest
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.banner.BannerUrlNew
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.promocategory.PromoCategory
import com.belvarel.soco.utils.Resource

class CategoryPromoApiRepository {

    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE on first access, and every later access returns
         * that same object.
         */
        val instanceCategoryPromoApiRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = CategoryPromoApiRepository()
    }

    /**
     * Returns at once with no value set; the value arrives later from the callback and is the
     * banner data, or null on either error path.
     */
    fun getCategoryDetails(categoryId: String): MutableLiveData<BannerUrlNew?>{
        val mutableData = MutableLiveData<BannerUrlNew?>()
        BaseApplication.doServerCall(
            {
                ProductRequest.getBannerUrlApiForCategoryPromo(categoryId)
            },
            object :ServerInterface<OnlyDataMeta<BannerUrlNew>>{
                override fun onSuccess(data: OnlyDataMeta<BannerUrlNew>) {
                    mutableData.value = data.data
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = null
                }

                override fun onError(e: Throwable) {
                    mutableData.value = null
                }

            }
        )
        return mutableData
    }

    /**
     * Works like getCategoryDetails, so a null value can come from either error callback.
     */
    fun getProductHighLights(categoryId: String): MutableLiveData<PromoCategory?> {
        val mutableData = MutableLiveData<PromoCategory?>()
        val map  = HashMap<String,String>()
        // The fields entry asks only for sections and name, which is what the PromoCategory result
        // is filled from.
        map["fields"] = "sections,name"
        BaseApplication.doServerCall(
            {HomeRequest.getCategoryBannerAndProduct(categoryId,map)},
            object :ServerInterface<OnlyData<PromoCategory>>{
                override fun onSuccess(data: OnlyData<PromoCategory>) {
                    mutableData.value = data.data
                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = null
                }

                override fun onError(e: Throwable) {
                    mutableData.value = null
                }

            }
        )
        return mutableData
    }

    fun getSpecialPromoVoucher(categoryId: String) : MutableLiveData<Resource<List<ProductVoucher>?>> {
        val mutableData = MutableLiveData<Resource<List<ProductVoucher>?>>()

        val map  = HashMap<String,String>()
        map["fields"] = "_id,name,discount_type,free_products_type,voucher_info,image,to_date,code"
        // The sort entry passes -created_at with the request alongside the field list.
        map["sort"] = "-created_at"
        BaseApplication.doServerCall(
            {ProductRequest.getSpecialPromoVoucher(categoryId, map)},
            object :ServerInterface<OnlyDataListMeta<ProductVoucher, CodeMessagePojo>>{
                // A non-success meta code or an empty or null list leaves the LiveData unset, so
                // observers get neither success nor error; for example, code SUCCESS with zero
                // vouchers emits nothing.
                override fun onSuccess(data: OnlyDataListMeta<ProductVoucher, CodeMessagePojo>) {
                    // Only a successful, non-empty response is published
                    if (data.meta?.code == StatusCode.SUCCESS && data.data?.isNotEmpty() == true){
                        mutableData.value = Resource.success(data.data)
                    }
                }

                override fun onCustomError(e: ApiError) {
                    // The API error's own message is forwarded, with null data.
                    mutableData.value = Resource.error(e.message,null)
                }

                override fun onError(e: Throwable) {
                    // Failures that are not API errors get this fixed message instead of the
                    // throwable's text.
                    mutableData.value = Resource.error("Something went wrong, please try again later.",null)
                }

            }
        )
        return mutableData
    }

}
