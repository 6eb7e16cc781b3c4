/*
 * Wraps the wishlist endpoints of ProductRequest so that each call returns a new MutableLiveData
 * that the caller observes for the outcome. Each function builds its request as a lambda and hands
 * it to BaseApplication.doServerCall with a ServerInterface callback. It then returns the LiveData
 * at once, and the callback later stores a Resource success or error in it. The auth token is read
 * from prefHelper inside the lambda, so its value is taken when doServerCall runs the request. The
 * two fetch functions pass the whole OnlyDataMeta through, while the two update functions unwrap
 * it to its Data.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.model.wishlist.WishListProducts
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.utils.Resource

/**
 * Holds no state of its own, and every call returns its own LiveData, so observers of repeated
 * calls never see each other's results.
 */
object WishListApiRepository {

    /**
     * Fetches one slice of the wishlist. apiPage is sent under the skip key, so it is an offset
     * and not a page index: apiPage "20" with the default limit "10" sends skip=20 and limit=10.
     */
    fun getWishList(
        apiPage: String,
        limit: String = "10"
    ): MutableLiveData<Resource<OnlyDataMeta<List<Product>>>> {
        val wishList = MutableLiveData<Resource<OnlyDataMeta<List<Product>>>>()
        val param = HashMap<String, String>().apply {
            put("skip", apiPage)
            put("limit", limit)
        }


        BaseApplication.doServerCall(
            {
                ProductRequest.getWishlist(BaseApplication.prefHelper.token, param)
            },
            serverInterface = object : ServerInterface<OnlyDataMeta<List<Product>>> {
                override fun onError(e: Throwable) {
                    // Any failure that is not an ApiError is reported with a fixed message and
                    // null data, so the throwable never reaches observers.
                    wishList.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                // Unlike the other three functions, this one gives no special message for a
                // NO_INTERNET code and always shows the ApiError's own message.
                override fun onCustomError(e: ApiError) {
                    wishList.value = Resource.error(e.message, null)
                }

                // The whole envelope, meta included, is handed on unchanged.
                override fun onSuccess(data: OnlyDataMeta<List<Product>>) {
                    wishList.value = Resource.success(data)
                }
            }
        )
        return wishList
    }

    /**
     * Works like getWishList, but the caller supplies every query parameter, so no skip or limit
     * default is added, and an empty map sends none.
     */
    fun getWishListRevamp(map: HashMap<String, String>): MutableLiveData<Resource<OnlyDataMeta<List<Product>>>> {
        val wishList = MutableLiveData<Resource<OnlyDataMeta<List<Product>>>>()
        BaseApplication.doServerCall(
            {
                ProductRequest.getWishlist(BaseApplication.prefHelper.token, map)
            },
            serverInterface = object : ServerInterface<OnlyDataMeta<List<Product>>> {
                override fun onError(e: Throwable) {
                    wishList.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    // A lost connection maps to a fixed message instead of the error's own text.
                    if (e.code == ApiError.NO_INTERNET) {
                        wishList.value = Resource.error("No internet connection. Please try again.", null)
                    } else wishList.value = Resource.error(e.message, null)
                }


                override fun onSuccess(data: OnlyDataMeta<List<Product>>) {
                    wishList.value = Resource.success(data)
                }
            }
        )
        return wishList
    }

    /**
     * Sends several wishlist changes in one request and exposes only the inner Data on success.
     */
    fun updateBulkWishList(
        products: WishListProducts
    ): MutableLiveData<Resource<Data>> {
        val mutableData = MutableLiveData<Resource<Data>>()
        BaseApplication.doServerCall(
            {
                ProductRequest.updateBulkWishList(BaseApplication.prefHelper.token, products)
            },
            serverInterface = object : ServerInterface<OnlyDataMeta<Data>> {
                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    if (e.code == ApiError.NO_INTERNET) {
                        mutableData.value = Resource.error("No internet connection. Please try again.", null)
                    } else mutableData.value = Resource.error(e.message, null)
                }

                override fun onSuccess(data: OnlyDataMeta<Data>) {
                    // A response counts as success only when its flag is set and data is present,
                    // and the !! below relies on this null check having just passed.
                    if(data.isSuccessful && data.data != null){
                        mutableData.value = Resource.success(data.data!!)
                    }else{
                        // A response flagged unsuccessful, or one without data, is still reported
                        // as an error with null data.
                        mutableData.value = Resource.error("No WishList Data", null)
                    }
                }
            }
        )
        return mutableData
    }

    /**
     * Single-item counterpart of updateBulkWishList, with the same error mapping and the same
     * success check.
     */
    fun updateWishListProduct(
        wishListUpdateData: WishListUpdateData
    ): MutableLiveData<Resource<Data>> {
        val mutableData = MutableLiveData<Resource<Data>>()
        BaseApplication.doServerCall(
            {
                ProductRequest.updateWishlistProduct(BaseApplication.prefHelper.token, wishListUpdateData)
            },
            serverInterface = object : ServerInterface<OnlyDataMeta<Data>> {
                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    if (e.code == ApiError.NO_INTERNET) {
                        mutableData.value = Resource.error("No internet connection. Please try again.", null)
                    } else mutableData.value = Resource.error(e.message, null)
                }

                override fun onSuccess(data: OnlyDataMeta<Data>) {
                    if(data.isSuccessful && data.data != null){
                        mutableData.value = Resource.success(data.data!!)
                    }else{
                        mutableData.value = Resource.error("No WishList Data", null)
                    }
                }
            }
        )
        return mutableData
    }
}
