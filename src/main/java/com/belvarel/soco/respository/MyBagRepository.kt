/*
 * Wraps the app's cart server calls so that each reply arrives as a LiveData holding a Resource.
 * Every method builds a new LiveData and passes BaseApplication.doServerCall two things: a lambda
 * that makes the CartRequest call, and a ServerInterface callback that sets the result. The method
 * returns that LiveData at once, and observers see a value only when one of the three callbacks
 * assigns it. A plain Throwable becomes a fixed generic message, while an ApiError passes its own
 * message on. The voucher and bank promo calls also parse the error body into the reply type. One
 * shared instance is reached through the companion object, and the class keeps no state of its own
 * between calls.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BankPromoDeleteRequest
import com.belvarel.soco.model.BankPromoVoucherApplied
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.BankPromoPostRequest
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.VoucherPostRequest
import com.belvarel.soco.model.cart.VoucherSPResponse
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.cart.pinkbox.PinkBoxPostRequest
import com.belvarel.soco.model.gwp.products.GwpProducts
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Egift
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.SelectUnselectProduct
import com.belvarel.soco.model.wishlist.SelectedDeleteProduct
import com.belvarel.soco.utils.Resource

import org.json.JSONObject

/**
 * Holds no fields, so repeated or overlapping calls do not affect each other; each call gets its
 * own LiveData, and observers of one call never see results from another.
 */
class MyBagRepository {

    companion object {
        /**
         * The lazy delegate defers the first access to HOLDER until this property is read;
         * HOLDER.INSTANCE is built once, so this property and the function below always return the
         * same object.
         */
        val instanceMyBagRepository: MyBagRepository by lazy {
            HOLDER.INSTANCE
        }
        /**
         * The property above already compiles to a JVM getter named getInstanceMyBagRepository, so
         * without this rename the function would clash with it; Java callers use
         * getInstanceMyBagRepositoryFunction.
         */
        @JvmName("getInstanceMyBagRepositoryFunction") fun getInstanceMyBagRepository() = instanceMyBagRepository
    }

    /**
     * Observers receive the unwrapped Cart from the reply's data field, not the OnlyDataMeta
     * envelope, so any meta part of the reply is dropped here.
     */
    fun getCartDetail(): MutableLiveData<Resource<Cart>> {

        val data = MutableLiveData<Resource<Cart>>()
        val jsonObject = JSONObject()
        jsonObject.put("remove_pink_box", true)
        jsonObject.put("is_payment_method_change",false)
        // Only this request carries a timestamp; getCartWithStoreId builds the same body without
        // one.
        jsonObject.put("timestamp",Utils.getFullTimestamp())

        // A logged-in session sends no user_token_id key at all; only guests add the token kept in
        // the preference helper, read at the moment the body is built.
        if (!BaseApplication.getPrefHelper().isLoggedIn) {
            jsonObject.put("user_token_id", BaseApplication.getPrefHelper().userTokenIDForNonLogin)
        }
        BaseApplication.doServerCall({ CartRequest.getCartDetail(jsonObject) },
            object : ServerInterface<OnlyDataMeta<Cart>> {
                override fun onSuccess(response: OnlyDataMeta<Cart>) {
                    data.value = Resource.success(response.data)
                }

                override fun onError(e: Throwable) {
                    // The Throwable is discarded, so callers cannot tell a network failure from a
                    // parse failure; only ApiError replies carry a server message through
                    // onCustomError.
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    /**
     * The body matches getCartDetail minus the timestamp, but it is passed as a JSON string from
     * toString rather than as the JSONObject; pickup_store_id is forwarded as given, including
     * null.
     */
    fun getCartWithStoreId(pickup_store_id: String?): MutableLiveData<Resource<Cart>> {

        val data = MutableLiveData<Resource<Cart>>()
        val jsonObject = JSONObject()
        jsonObject.put("remove_pink_box", true)
        jsonObject.put("is_payment_method_change",false)

        if (!BaseApplication.getPrefHelper().isLoggedIn) {
            jsonObject.put("user_token_id", BaseApplication.getPrefHelper().userTokenIDForNonLogin)
        }
        BaseApplication.doServerCall({ CartRequest.getCartWithStoreId(pickup_store_id, jsonObject.toString()) },
            object : ServerInterface<OnlyDataMeta<Cart>> {
                override fun onSuccess(response: OnlyDataMeta<Cart>) {
                    data.value = Resource.success(response.data)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    /**
     * The defaults let callers pass only action, product, combination and egift; every argument,
     * defaults included, is forwarded unchanged to CartRequest.plusMinusCartItem in the same
     * order.
     */
    fun plusMinusCartItem(
        action: String,
        idProduct: Int,
        combinationId: String,
        egift: Egift?,
        redCarpetId: String = "",
        isBeautyExhange: Boolean = false,
        buyOption: String = "",
        isSpecialPrice: Boolean? = false,
        specialPriceVoucherId: String? = ""
    ): MutableLiveData<Resource<OnlyData<Cart>>> {

        // MediatorLiveData is a subclass of MutableLiveData; no sources are added to it, so only
        // the callbacks below ever set it, and it satisfies the declared return type.
        val data = MediatorLiveData<Resource<OnlyData<Cart>>>()

        BaseApplication.doServerCall(
            {
                CartRequest.plusMinusCartItem(
                    action,
                    idProduct,
                    combinationId,
                    egift,
                    redCarpetId,
                    isBeautyExhange,
                    buyOption,
                    isSpecialPrice,
                    specialPriceVoucherId
                )
            },
            object : ServerInterface<OnlyData<Cart>> {
                override fun onSuccess(response: OnlyData<Cart>) {
                    // Unlike getCartDetail, the whole OnlyData envelope is kept, so observers read
                    // the cart through response.data themselves.
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    /**
     * Nullable isSpecialPrice and specialPriceVoucherId are forwarded as they are, so a null
     * reaches CartRequest unchanged.
     */
    fun deleteCartItem(
        idProduct: Int,
        combinationId: String,
        egift: Egift?,
        isSpecialPrice: Boolean?,
        specialPriceVoucherId: String?
    ): MutableLiveData<Resource<OnlyData<Cart>>> {
        val data = MediatorLiveData<Resource<OnlyData<Cart>>>()
        BaseApplication.doServerCall(
            { CartRequest.deleteCartItem(idProduct, combinationId, egift, isSpecialPrice, specialPriceVoucherId) },
            object : ServerInterface<OnlyData<Cart>> {
                override fun onSuccess(response: OnlyData<Cart>) {
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    /**
     * The SelectedDeleteProduct is forwarded untouched; the reply is typed as a list of Any, so
     * observers get untyped items and must cast them to use their contents.
     */
    fun deleteOOSCartProductVN(selectedDeleteProduct: SelectedDeleteProduct): MutableLiveData<Resource<OnlyDataList<Any>>> {
        val data = MediatorLiveData<Resource<OnlyDataList<Any>>>()
        BaseApplication.doServerCall(
            { CartRequest.deleteOOSCartProductVN(selectedDeleteProduct) },
            object : ServerInterface<OnlyDataList<Any>> {
                override fun onSuccess(response: OnlyDataList<Any>) {
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    /**
     * Same request object and reply shape as deleteOOSCartProductVN, but sent through
     * CartRequest.deleteSelectedCartItem.
     */
    fun deleteSelectedCartItem(selectedDeleteProduct: SelectedDeleteProduct): MutableLiveData<Resource<OnlyDataList<Any>>> {
        val data = MediatorLiveData<Resource<OnlyDataList<Any>>>()
        BaseApplication.doServerCall(
            { CartRequest.deleteSelectedCartItem(selectedDeleteProduct) },
            object : ServerInterface<OnlyDataList<Any>> {
                override fun onSuccess(response: OnlyDataList<Any>) {
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    /**
     * Despite the parameter name, this takes a SelectUnselectProduct; the reply's data is a
     * String, passed on inside its OnlyData envelope.
     */
    fun selectUnselectProducts(selectedDeleteProduct: SelectUnselectProduct): MutableLiveData<Resource<OnlyData<String>>> {
        val data = MediatorLiveData<Resource<OnlyData<String>>>()
        BaseApplication.doServerCall(
            { CartRequest.selectUnselectProducts(selectedDeleteProduct) },
            object : ServerInterface<OnlyData<String>> {
                override fun onSuccess(response: OnlyData<String>) {
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    fun addVoucher(code: String, voucherId: String = "", idBankPromo: String = ""): MutableLiveData<Resource<OnlyData<VoucherSPResponse>>> {

        val mutableData = MutableLiveData<Resource<OnlyData<VoucherSPResponse>>>()
        var bankPromo: BankPromoPostRequest? = null
        // A bank promo is attached only when both ids are non-empty; for example voucherId "12"
        // with idBankPromo "" leaves bankPromo null, so the voucher is sent without any bank promo
        // part.
        if (voucherId.isNotEmpty() && idBankPromo.isNotEmpty()) {
            bankPromo = BankPromoPostRequest(idBankPromo, voucherId)
        }
        // The VoucherPostRequest is built inside the lambda, so guestCartID is read when
        // doServerCall runs the lambda, not when addVoucher is entered.
        BaseApplication.doServerCall({ CartRequest.addVoucher(VoucherPostRequest(code, BaseApplication.getPrefHelper().guestCartID, bankPromo)) },
            object : ServerInterface<OnlyData<VoucherSPResponse>> {
                override fun onSuccess(data: OnlyData<VoucherSPResponse>) {
                    mutableData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    mutableData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    // The anonymous TypeToken subclass keeps the generic type
                    // OnlyData<VoucherSPResponse>, which Gson needs to build the nested
                    // VoucherSPResponse instead of a plain map.
                    val type = object : TypeToken<OnlyData<VoucherSPResponse>?>() {}.type
                    // The error body is parsed into the success shape, so observers of a failed
                    // voucher get both the server message and any voucher details the server sent;
                    // Gson returns null for a null body, and the error then carries no data.
                    val resp = Gson().fromJson<OnlyData<VoucherSPResponse>>(e.body, type)
                    mutableData.value = Resource.error(e.message, resp)
                }
            }
        )
        return mutableData
    }

    /**
     * Sends only the bank promo and voucher ids, with no voucher code or guest cart id; error
     * handling matches addVoucher, so the parsed error body reaches observers too.
     */
    fun addBankPromo(id_bank_promotion: String, voucher_id: String): MutableLiveData<Resource<OnlyData<VoucherSPResponse>>> {

        val mutableData = MutableLiveData<Resource<OnlyData<VoucherSPResponse>>>()
        BaseApplication.doServerCall({ CartRequest.addBankPromo(BankPromoPostRequest(id_bank_promotion, voucher_id)) },
            object : ServerInterface<OnlyData<VoucherSPResponse>> {
                override fun onSuccess(data: OnlyData<VoucherSPResponse>) {
                    mutableData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    mutableData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    val type = object : TypeToken<OnlyData<VoucherSPResponse>?>() {}.type
                    val resp = Gson().fromJson<OnlyData<VoucherSPResponse>>(e.body, type)
                    mutableData.value = Resource.error(e.message, resp)
                }
            }
        )
        return mutableData
    }

    fun deleteBankPromo(cartId: String?, bankPromoVoucherApplied: BankPromoVoucherApplied?): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        val data = MutableLiveData<Resource<OnlyDataMeta<Cart>>>()
        // Both arguments may be null and are wrapped as given, so the request object can hold null
        // fields.
        val request = BankPromoDeleteRequest(cartId, bankPromoVoucherApplied)
        BaseApplication.doServerCall({ CartRequest.deleteBankPromo(request) },
            object : ServerInterface<OnlyDataMeta<Cart>> {
                override fun onSuccess(response: OnlyDataMeta<Cart>) {
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    /**
     * The voucher code is forwarded as is, null included; on success observers get the full
     * OnlyDataMeta envelope rather than just the cart.
     */
    fun deleteVoucher(voucherCode: String?): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        val data = MutableLiveData<Resource<OnlyDataMeta<Cart>>>()
        BaseApplication.doServerCall({ CartRequest.deleteVoucher(voucherCode) },
            object : ServerInterface<OnlyDataMeta<Cart>> {
                override fun onSuccess(response: OnlyDataMeta<Cart>) {
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    /**
     * Takes no arguments, so the request depends only on what CartRequest.deleteSP adds itself;
     * the reply is the same OnlyDataMeta cart envelope as deleteVoucher.
     */
    fun deleteSP(): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        val data = MutableLiveData<Resource<OnlyDataMeta<Cart>>>()
        BaseApplication.doServerCall({ CartRequest.deleteSP() },
            object : ServerInterface<OnlyDataMeta<Cart>> {
                override fun onSuccess(response: OnlyDataMeta<Cart>) {
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    fun getSpecialPriceProducts(totalAmount: Int): MutableLiveData<Resource<List<Product>>> {

        val map = HashMap<String, String>()
        // The filter is a JSON text built by string interpolation; totalAmount 150000 gives
        // {"final_amount":150000 }, and the space before the brace is harmless JSON whitespace.
        map["filter"] = "{\"final_amount\":$totalAmount }"
        val data = MutableLiveData<Resource<List<Product>>>()
        BaseApplication.doServerCall({ CartRequest.getSpecialPriceProducts(map) },
            object : ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(response: OnlyDataList<Product>) {
                    // Only the list from the reply's data field is passed on, so observers get
                    // List<Product> and never see the envelope.
                    data.value = Resource.success(response.data)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    fun goAddBeautyPoint(selectedRedeemBeautyPoints: Int): MutableLiveData<Resource<OnlyData<Any>>> {

        val data = MutableLiveData<Resource<OnlyData<Any>>>()
        // The chosen number of points is forwarded as an Int; the reply data is untyped, so
        // observers cannot read any field of it without a cast.
        BaseApplication.doServerCall({ CartRequest.goAddBeautyPoint(selectedRedeemBeautyPoints) },
            object : ServerInterface<OnlyData<Any>> {
                override fun onSuccess(response: OnlyData<Any>) {
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    fun getExtraBags(): MutableLiveData<Resource<OnlyDataList<ExtraBags>>> {
        val data = MutableLiveData<Resource<OnlyDataList<ExtraBags>>>()

        val map = HashMap<String, String>()
        // A fixed filter that asks only for active entries, passed as a JSON string like the one
        // in getSpecialPriceProducts.
        map["filter"] = "{\"is_active\":true}"
        // The sort value is the fixed text -created_at and the limit is the string "3"; neither
        // can be changed by callers.
        map["sort"] = "-created_at"
        map["limit"] = "3"
        BaseApplication.doServerCall({ CartRequest.getExtraBags(map) },
            object : ServerInterface<OnlyDataList<ExtraBags>> {
                override fun onSuccess(response: OnlyDataList<ExtraBags>) {
                    // The whole OnlyDataList envelope is passed on, unlike
                    // getSpecialPriceProducts, which unwraps the list.
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    fun toggleExtraBag(postRequest: PinkBoxPostRequest): MutableLiveData<Resource<OnlyData<Cart>>> {

        val data = MutableLiveData<Resource<OnlyData<Cart>>>()
        // The PinkBoxPostRequest comes from the caller unchanged; on success the reply carries the
        // cart in an OnlyData envelope.
        BaseApplication.doServerCall({ CartRequest.toggleExtraBag(postRequest) },
            object : ServerInterface<OnlyData<Cart>> {
                override fun onSuccess(response: OnlyData<Cart>) {
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    fun fetchGwpProducts(): MutableLiveData<Resource<GwpProducts>> {
        val data = MutableLiveData<Resource<GwpProducts>>()
        BaseApplication.doServerCall({ CartRequest.fetchGwpProducts() },
            object : ServerInterface<GwpProducts> {
                override fun onSuccess(response: GwpProducts) {
                    data.value = Resource.success(response)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    /**
     * On success, the Resource holds the Int from the reply's data field. On error, the data is null, so
     * callers must not unbox it without checking.
     */
    fun hitPointLimitApi(): MutableLiveData<Resource<Int>> {
        val data = MutableLiveData<Resource<Int>>()

        BaseApplication.doServerCall({ CartRequest.hitPointLimitApi() },
            object : ServerInterface<OnlyData<Int>> {
                override fun onSuccess(response: OnlyData<Int>) {
                    // response.data is an Int and may be null if the reply has no data field; it
                    // is stored without any check.
                    data.value = Resource.success(response.data)
                }

                override fun onError(e: Throwable) {
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    data.value = Resource.error(e.message, null)
                }
            }
        )
        return data
    }

    /**
     * INSTANCE is constructed once, when HOLDER is first accessed, which happens through the lazy
     * property in the companion object.
     */
    object HOLDER {
        val INSTANCE = MyBagRepository()
    }
}
