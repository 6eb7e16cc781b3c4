/*
 * Wraps the app's product, e-gift, stock-notify, bag, wishlist and cart-count server calls so each
 * one reports back through a fresh MutableLiveData of Resource. Every method creates its LiveData,
 * passes a request lambda and a ServerInterface callback to BaseApplication.doServerCall, and
 * returns the LiveData; a value appears only when one of the callbacks sets it. The callbacks
 * assign through value, which LiveData allows only on the main thread, so doServerCall must call
 * them there. One shared instance is reached through the companion and HOLDER. The only chained
 * calls are in addToBag: after a successful add it saves the cart id and then calls getCartCount,
 * which posts the new count to EventBus.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.Notify
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.egift.EgiftTemplatePojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.AddToBag
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.utils.Resource
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * Holds no fields, so every call returns its own LiveData and observers of one request never see
 * the results of another.
 */
class GiftDetailRepository {


    companion object {
        /**
         * The instance is built by HOLDER on first access, and lazy then keeps returning that same
         * object.
         */
        val instanceGiftDetailRepository: GiftDetailRepository by lazy { HOLDER.INSTANCE }
        /**
         * The property above already gets a JVM getter named getInstanceGiftDetailRepository, so
         * JvmName gives this function a different JVM name to avoid a signature clash.
         */
        @JvmName("getInstanceGiftDetailRepositoryFunction") fun getInstanceGiftDetailRepository() = instanceGiftDetailRepository

    }

    /**
     * The JVM initializes this object on first use, so INSTANCE is created once, even if several
     * threads reach it at the same time.
     */
    object HOLDER {
        val INSTANCE = GiftDetailRepository()
    }

    /**
     * The map goes unchanged to getEgiftTemplates' request. Unlike the other methods, success here
     * does not check isSuccessful or data before publishing response.data.
     */
    internal fun getEgiftTemplates(map: HashMap<String, String>): MutableLiveData<Resource<List<EgiftTemplatePojo>>> {
        val egiftTemplates = MutableLiveData<Resource<List<EgiftTemplatePojo>>>()

        BaseApplication.doServerCall(
                {
                    ProductRequest.getEgiftMessagesList(map)
                },
                object : ServerInterface<OnlyDataList<EgiftTemplatePojo>> {
                    override fun onCustomError(error: ApiError) {
                        // Only the no-internet code gets a fixed text. Every other ApiError passes
                        // its own message through, even an empty one, because this method has no
                        // empty-message fallback.
                        if (error.code == ApiError.NO_INTERNET) {
                            egiftTemplates.value = Resource.error("No internet connection. Please try again.", null)
                        } else {
                            egiftTemplates.value = Resource.error(error.message, null)
                        }
                    }

                    // The Throwable is dropped, so observers only see the fixed text and cannot
                    // tell one failure from another.
                    override fun onError(e: Throwable) {
                        egiftTemplates.value = Resource.error("Something went wrong, please try again later.", null)


                    }

                    override fun onSuccess(response: OnlyDataList<EgiftTemplatePojo>) {
                        egiftTemplates.value = Resource.success(response.data)
                    }


                })
        return egiftTemplates
    }

    /**
     * The arguments reach the request in the other order, token first and then productId.
     */
    fun getProductDetail(productId: String, token: String): MutableLiveData<Resource<Product>> {
        val productLiveData = MutableLiveData<Resource<Product>>()

        BaseApplication.doServerCall(
                {
                    ProductRequest.getCommonProductDetail(token, productId)
                },
                object : ServerInterface<OnlyDataMeta<Product>> {
                    override fun onCustomError(error: ApiError) {
                        if (error.code == ApiError.NO_INTERNET) {
                            productLiveData.value = Resource.error("Internet Connection error", null)

                        } else {

                            // An empty server message is replaced with a generic text, so the
                            // error Resource always carries a readable message.
                            if (error.message.isNotEmpty()) {
                                productLiveData.value = Resource.error(error.message, null)
                            } else {
                                productLiveData.value = Resource.error("Something went wrong", null)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        productLiveData.value = Resource.error("Error connection", null)


                    }

                    override fun onSuccess(response: OnlyDataMeta<Product>) {


                        // Both checks must pass. A response with isSuccessful true but null data
                        // becomes the "No Data" error, not a success with null.
                        if (response.isSuccessful && response.data != null) {
                            productLiveData.value = Resource.success(response.data)


                        } else {
                            productLiveData.value = Resource.error("No Data", null)
                        }

                    }


                })


        return productLiveData
    }

    /**
     * Has the same error handling as getProductDetail. The payload type is Any, so success carries
     * whatever the server put in data.
     */
    fun notifyForProduct(notify: Notify): MutableLiveData<Resource<Any>> {
        val productLiveData = MutableLiveData<Resource<Any>>()

        BaseApplication.doServerCall(
                {
                    ProductRequest.notifyForProduct(notify)
                },
                object : ServerInterface<OnlyDataMeta<Any>> {
                    override fun onCustomError(error: ApiError) {
                        if (error.code == ApiError.NO_INTERNET) {
                            productLiveData.value = Resource.error("Internet Connection error", null)

                        } else {

                            if (error.message.isNotEmpty()) {
                                productLiveData.value = Resource.error(error.message, null)
                            } else {
                                productLiveData.value = Resource.error("Something went wrong", null)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        productLiveData.value = Resource.error("Error connection", null)


                    }

                    override fun onSuccess(response: OnlyDataMeta<Any>) {


                        // If either check fails, the caller gets the "No Data" error, even when
                        // the call itself went through.
                        if (response.data != null && response.isSuccessful) {
                            productLiveData.value = Resource.success(response.data)

                        } else {
                            productLiveData.value = Resource.error("No Data", null)
                        }

                    }


                })


        return productLiveData
    }

    /**
     * On success, addToBag writes cart_id to preferences and starts a cart-count refresh with the
     * same token.
     */
    fun addToBag(token: String, bag: Bag): MutableLiveData<Resource<AddToBag>> {

        val bagdata = MutableLiveData<Resource<AddToBag>>()

        BaseApplication.doServerCall(
                {
                    ProductRequest.addToBag(token, bag)
                },
                object : ServerInterface<OnlyDataMeta<AddToBag>> {
                    override fun onCustomError(error: ApiError) {

                        if (error.code == ApiError.NO_INTERNET) {
                            bagdata.value = Resource.error("Internet Connection error", null)

                        } else if (error.code == 400) {
                            bagdata.value = Resource.error("400", null)

                        } else {
                            if (error.message.isNotEmpty()) {
                                bagdata.value = Resource.error(error.message, null)
                            } else {
                                bagdata.value = Resource.error("Something went wrong", null)
                            }
                        }
                    }

                    // This text differs from the one the other methods use for a thrown error, so
                    // a caller that matches on message text must handle it separately.
                    override fun onError(e: Throwable) {
                        bagdata.value = Resource.error("Some thing went wrong!!", null)

                    }

                    override fun onSuccess(response: OnlyDataMeta<AddToBag>) {


                        // Success also needs response.code to equal StatusCode.SUCCESS. A response
                        // marked successful but carrying another code falls through to "No Data",
                        // and no cart id is saved.
                        if (response.data != null && response.code == StatusCode.SUCCESS && response.isSuccessful) {
                            bagdata.value = Resource.success(response.data)
                            // The cart id is stored before the count refresh starts. The LiveData
                            // returned by getCartCount is dropped here, so other observers learn
                            // the new count only through the NotifEvent that getCartCount hands to
                            // EventBus.
                            BaseApplication.prefHelper.saveToPreference("cart_id", response.data!!.cartId)
                            // The same token used for the add is reused for the count request.
                            getCartCount(token = token)
                        } else {
                            bagdata.value = Resource.error("No Data", null)
                        }

                    }


                })

        return bagdata
    }


    /**
     * Unlike the other methods, it takes no token parameter and uses the token stored in
     * prefHelper.
     */
    fun updateWishlistProduct(wishListUpdateData: WishListUpdateData): MutableLiveData<Resource<Data>> {
        val wishlistData = MutableLiveData<Resource<Data>>()

        BaseApplication.doServerCall(
                {
                    // The token is read inside the lambda, so its value is whatever prefHelper
                    // holds when doServerCall runs the request.
                    ProductRequest.updateWishlistProduct(BaseApplication.prefHelper.token, wishListUpdateData = wishListUpdateData)
                },
                object : ServerInterface<OnlyDataMeta<Data>> {
                    override fun onCustomError(error: ApiError) {

                        if (error.code == ApiError.NO_INTERNET) {
                            wishlistData.value = Resource.error("Internet Connection error", null)

                        } else {
                            if (error.message.isNotEmpty()) {
                                wishlistData.value = Resource.error(error.message, null)
                            } else {
                                wishlistData.value = Resource.error("Something went wrong", null)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        wishlistData.value = Resource.error("Error connection", null)


                    }

                    override fun onSuccess(response: OnlyDataMeta<Data>) {


                        if (response.isSuccessful && response.data != null) {
                            wishlistData.value = Resource.success(response.data)
                        } else {
                            // The wishlist uses its own "No WishList Data" text for a missing or
                            // unsuccessful payload.
                            wishlistData.value = Resource.error("No WishList Data", null)

                        }

                    }


                })
        return wishlistData

    }

    /**
     * addToBag calls it and ignores the returned LiveData, so when it is reached that way the
     * EventBus post is the only visible result.
     */
    fun getCartCount(token: String): MutableLiveData<Resource<Int>> {
        val bagdata = MutableLiveData<Resource<Int>>()

        BaseApplication.doServerCall(
                {
                    ProductRequest.getCartCount(token)
                },
                object : ServerInterface<OnlyDataMeta<Any>> {
                    override fun onCustomError(error: ApiError) {

                        if (error.code == ApiError.NO_INTERNET) {
                            bagdata.value = Resource.error("Internet Connection error", null)

                        } else {
                            if (error.message.isNotEmpty()) {
                                bagdata.value = Resource.error(error.message, null)
                            } else {
                                bagdata.value = Resource.error("Something went wrong", null)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        bagdata.value = Resource.error("Error connection", null)


                    }

                    override fun onSuccess(response: OnlyDataMeta<Any>) {


                        // If any of the three checks fails, nothing is set and no event is posted,
                        // so observers see no value at all, not an error.
                        if (response.data != null && response.code == StatusCode.SUCCESS && response.isSuccessful) {
                            // the cart count arrives as a Double
                            bagdata.value = Resource.success((response.data as Double).toInt())
                            // The same truncated count goes out as the event payload under the key
                            // "key_total_cart_items_count"; for example, data 3.0 gives 3 both
                            // here and in the LiveData above.
                            EventBus.getDefault().post(NotifEvent((response.data as Double).toInt(), "key_total_cart_items_count"))
                        }

                    }


                })

        return bagdata
    }
}
