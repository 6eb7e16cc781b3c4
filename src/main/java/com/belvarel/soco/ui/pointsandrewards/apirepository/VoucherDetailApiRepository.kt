/*
 * Wraps four server calls for the voucher detail screen. Each returns a new MutableLiveData at
 * once and fills it later from the ServerInterface callbacks passed to
 * BaseApplication.doServerCall, so callers must observe the returned value rather than read it
 * right away. addVoucher and getYouMayAlsoLikeData wrap results in Resource with an error message
 * on failure. The partner history and product lookups post plain data or null. One shared instance
 * is reached through the companion's lazy property.
 */
package com.belvarel.soco.ui.pointsandrewards.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.cart.VoucherPostRequest
import com.belvarel.soco.model.cart.VoucherSPResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

class VoucherDetailApiRepository {
    /**
     * The guest cart ID is read from preferences when this call runs, so the voucher goes to
     * whichever guest cart is stored at that moment.
     */
    internal fun addVoucher(voucherCode: String): MutableLiveData<Resource<VoucherSPResponse>> {
        val voucherSPResponse = MutableLiveData<Resource<VoucherSPResponse>>()
        BaseApplication.doServerCall(
            {
                CartRequest.addVoucher(VoucherPostRequest(voucherCode,BaseApplication.prefHelper.guestCartID))
            },
            object : ServerInterface<OnlyData<VoucherSPResponse>> {
                override fun onSuccess(data: OnlyData<VoucherSPResponse>) {
                    voucherSPResponse.value = Resource.success(data.data)
                }

                override fun onCustomError(e: ApiError) {
                    // Server-supplied error text is passed through here, while exceptions reaching
                    // onError get a fixed generic message instead.
                    voucherSPResponse.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    voucherSPResponse.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }
        )
        return voucherSPResponse
    }

    internal fun getPartnerVoucherHistory(partnerId : String): MutableLiveData<PartnerVoucher> {
        val partnerVoucher = MutableLiveData<PartnerVoucher>()
        BaseApplication.doServerCall(
            {
                TimelineRequest.getPartnerVoucherHistory(partnerId)
            },
            object : ServerInterface<OnlyData<PartnerVoucher>> {
                override fun onSuccess(data: OnlyData<PartnerVoucher>) {
                    partnerVoucher.value = data.data
                }

                override fun onCustomError(e: ApiError) {
                    // Null stands for every failure, so observers cannot tell a server error from
                    // a thrown exception.
                    partnerVoucher.value = null
                }

                override fun onError(e: Throwable) {
                    partnerVoucher.value = null
                }
            }
        )
        return partnerVoucher
    }

    internal fun getProductsFromVoucher(voucherCode : String): MutableLiveData<List<Product>> {
        val listProduct = MutableLiveData<List<Product>>()
        val param = HashMap<String, String>()
        // The filter is a JSON string sent as the single entry of the parameter map.
        param["filter"] = "{\"is_old_response\":false}"
        BaseApplication.doServerCall(
            {
                TimelineRequest.getProductsFromVoucher(voucherCode, param)
            },
            object : ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(data: OnlyDataList<Product>) {
                    // The list is posted as received, so an empty list counts as success here,
                    // unlike in getYouMayAlsoLikeData.
                    listProduct.value = data.data
                }

                override fun onCustomError(e: ApiError) {
                    listProduct.value = null
                }

                override fun onError(e: Throwable) {
                    listProduct.value = null
                }
            }
        )
        return listProduct
    }

    internal fun getYouMayAlsoLikeData(): MutableLiveData<Resource<ArrayList<Product>>> {
        val recomendedProduct = MutableLiveData<Resource<ArrayList<Product>>>()
        // Built but not passed to the request
        val params = HashMap<String,String>()
        params["filter"] = "{\"is_active_in_review\":false,\"is_active_in_sociolla\":true}"

        BaseApplication.doServerCall(
            {  TimelineRequest.getProductsUllLove() },
            object : ServerInterface<OnlyDataListMeta<Product, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<Product, CodeMessagePojo>) {
                    // Success needs both a meta code equal to StatusCode.SUCCESS and a non-empty
                    // list. For example, a SUCCESS code with zero products, or a null meta, yields
                    // the generic error. The !! below holds because isNotEmpty() == true already
                    // ruled out null.
                    if (data.meta?.code == StatusCode.SUCCESS && data.data?.isNotEmpty() == true)
                        recomendedProduct.value = Resource.success(ArrayList<Product>(data.data!!))
                    else
                        recomendedProduct.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    recomendedProduct.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    recomendedProduct.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }
        )
        return recomendedProduct
    }

    /**
     * INSTANCE is created on first access to HOLDER, and the companion's lazy delegate defers that
     * access and synchronizes it by default.
     */
    object HOLDER {
        val INSTANCE = VoucherDetailApiRepository()
    }

    companion object {
        val instanceVoucherDetailApiRepository: VoucherDetailApiRepository by lazy {
            HOLDER.INSTANCE
        }
    }
}
