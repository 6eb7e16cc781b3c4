/*
 * Wraps one cart web service in a singleton and exposes each cart operation as a suspend function
 * that returns the raw Retrofit Response, leaving status and body checks to callers. Session state
 * is read from BaseApplication.prefHelper at call time, not cached: the token, the logged-in and
 * guest flags, the guest cart id and the non-login user token id. Adding or removing a single item
 * builds its body in getJsonData. A caller who is not logged in also passes the non-login token id
 * as a separate argument. The short functions at the end only forward to the main requests.
 */
package com.belvarel.soco.api.request

import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject
import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.CartApi
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.BankPromoDeleteRequest
import com.belvarel.soco.model.NonLoginMergeRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReOrderPostRequest
import com.belvarel.soco.model.cart.BankPromoPostRequest
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.cart.SPPostRequest
import com.belvarel.soco.model.cart.SaveForLaterRequest
import com.belvarel.soco.model.cart.VoucherPostRequest
import com.belvarel.soco.model.cart.VoucherSPResponse
import com.belvarel.soco.model.cart.freeshipping.FreeShippingPojo
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.cart.pinkbox.PinkBoxPostRequest
import com.belvarel.soco.model.gwp.products.GwpProducts
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Egift
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.model.wishlist.SelectUnselectProduct
import com.belvarel.soco.model.wishlist.SelectedDeleteProduct
import com.belvarel.soco.ui.shopasguest.GuestDeleteVoucherPojo
import com.belvarel.soco.ui.shopasguest.GuestLoginPojo
import com.belvarel.soco.ui.shopasguest.GuestLoginRequest

import retrofit2.Response

object CartRequest {
    /**
     * Built once, when the object is first used, through the promo service factory; every method
     * dereferences it with !!, so all calls share this one instance.
     */
    private var cartApiCoRoutineMsCart: CartApi? =
        RestClient.createServiceForPromo(com.belvarel.soco.api.services.CartApi::class.java)

    // Builds the request body for a single cart item action
    private fun getJsonData(
        action: String,
        idProduct: Int,
        combinationId: String,
        egift: Egift?,
        redCarpetId: String = "",
        isBeautyExhange: Boolean = false,
        buyOption: String = "",
        isSpecialPrice: Boolean? = false,
        specialPriceVoucherId: String? = ""
    ): JsonObject {
        val jsonObject = JsonObject()
        val productObject = JsonObject()
        // Quantity is fixed at 1, so each add, plus, minus or delete call moves a single unit; the
        // action string tells the server which.
        productObject.addProperty("id", idProduct)
        productObject.addProperty("quantity", 1)
        productObject.addProperty("combination_id", combinationId)
        // The red carpet id and buy option go inside "product", while the flag goes at the top
        // level; with the default false, none of the three keys is written.
        if (isBeautyExhange) {
            productObject.addProperty("redcarpet_id", redCarpetId)
            productObject.addProperty("buy_option", buyOption)
            jsonObject.addProperty("is_beauty_xchange", isBeautyExhange)
        }

        // Both tests must pass: isSpecialPrice true with a null or empty voucher id adds neither
        // key, and a null flag counts as false.
        if (isSpecialPrice != null && isSpecialPrice) {
            if (!specialPriceVoucherId.isNullOrEmpty()) {
                productObject.addProperty("special_price_voucher_id", specialPriceVoucherId)
                productObject.addProperty("is_special_price", isSpecialPrice)
            }
        }

        // Guest sessions never send egift_info; every other session sends it, even when egift is
        // null.
        if (!BaseApplication.prefHelper.isGuestLogined)
            productObject.add("egift_info", Gson().toJsonTree(egift))
        jsonObject.add("product", productObject)
        jsonObject.addProperty("action", action)
        // A guest session names its cart through the top-level "id" taken from guestCartID.
        // Example: a guest adding product 12 sends {"product":{...},"action":"add","id":<guest
        // cart id>}.
        if (BaseApplication.prefHelper.isGuestLogined)
            jsonObject.addProperty("id", BaseApplication.prefHelper.guestCartID)
        // Checks isLoggedIn, not the guest flag, so a session that is both a guest and not logged
        // in gets both "id" and "user_token_id".
        if (!BaseApplication.prefHelper.isLoggedIn)
            jsonObject.addProperty("user_token_id", BaseApplication.prefHelper.userTokenIDForNonLogin)
        return jsonObject
    }

    suspend fun deleteCart(
        idProduct: Int,
        combinationId: String,
        egift: Egift?,
        isSpecialPrice: Boolean?,
        specialPriceVoucherId: String?,
    ): Response<OnlyData<Cart>> {
        // The beauty exchange arguments keep their defaults here, so a delete body never carries
        // redcarpet_id or buy_option. The second argument is null for logged-in users and the
        // non-login token id otherwise.
        return cartApiCoRoutineMsCart!!.cartItemApiWithAction(
            BaseApplication.prefHelper.token,
            if (BaseApplication.prefHelper.isLoggedIn) null else BaseApplication.prefHelper.userTokenIDForNonLogin,
            getJsonData(
                "delete",
                idProduct,
                combinationId,
                egift,
                isSpecialPrice = isSpecialPrice,
                specialPriceVoucherId = specialPriceVoucherId
            ),
            BaseApplication.prefHelper.isGuestLogined
        )
    }

    suspend fun deleteOOSCartProductVN(selectedDeleteProduct: SelectedDeleteProduct): Response<OnlyDataList<Any>> {
        // Only the token is sent here; unlike deleteSelectedCartProduct, no non-login token id is
        // passed.
        return cartApiCoRoutineMsCart!!.deleteOOSCartProductVN(
            BaseApplication.prefHelper.token, selectedDeleteProduct,
        )
    }

    suspend fun addCartItem(
        action: String,
        idProduct: Int,
        combinationId: String,
        egift: Egift?,
        redCarpetId: String = "",
        isBeautyExhange: Boolean = false,
        buyOption: String = "", isSpecialPrice: Boolean? = false,
        specialPriceVoucherId: String? = ""
    ): Response<OnlyData<Cart>> {
        // The action string comes from the caller and reaches the body unchanged.
        return cartApiCoRoutineMsCart!!.cartItemApiWithAction(
            BaseApplication.prefHelper.token,
            if (BaseApplication.prefHelper.isLoggedIn) null else {
                // While the arguments are evaluated, a caller who is not logged in has
                // "is_non_login_merge" saved as true before the request is sent, so the flag is
                // set even if the call fails.
                BaseApplication.prefHelper.saveToPreference("is_non_login_merge", true)
                BaseApplication.prefHelper.userTokenIDForNonLogin
            },
            getJsonData(
                action, idProduct, combinationId, egift, redCarpetId, isBeautyExhange, buyOption,
                isSpecialPrice, specialPriceVoucherId
            ),
            BaseApplication.prefHelper.isGuestLogined
        )
    }

    suspend fun deleteSelectedCartProduct(selectedDeleteProduct: SelectedDeleteProduct): Response<OnlyDataList<Any>> {
        // Differs from deleteOOSCartProductVN in passing the non-login token id for callers who
        // are not logged in.
        return cartApiCoRoutineMsCart!!.deleteSelectedCartProduct(
            BaseApplication.prefHelper.token,
            if (BaseApplication.prefHelper.isLoggedIn) null else BaseApplication.prefHelper.userTokenIDForNonLogin,
            selectedDeleteProduct
        )
    }

    suspend fun selectUnselectProducts(selectedDeleteProduct: SelectUnselectProduct): Response<OnlyData<String>> {
        return cartApiCoRoutineMsCart!!.selectUnselectProducts(
            BaseApplication.prefHelper.token,
            selectedDeleteProduct
        )
    }

    /**
     * Calls the same endpoint as getCartWithStoreId; both are optional here, and filter comes
     * first.
     */
    suspend fun getCart(filter: String? = null, pickup_store_id: String? = null): Response<OnlyDataMeta<Cart>> {
        return cartApiCoRoutineMsCart!!.getCartWithStoreId(
            BaseApplication.prefHelper.token,
            if (BaseApplication.prefHelper.isLoggedIn) null else BaseApplication.prefHelper.userTokenIDForNonLogin,
            filter, pickup_store_id
        )
    }
    /**
     * Same request as getCart, with the store id first and required as an argument, though it may
     * be null.
     */
    suspend fun getCartWithStoreId(pickup_store_id: String?, filter: String? = null): Response<OnlyDataMeta<Cart>> {
        return cartApiCoRoutineMsCart!!.getCartWithStoreId(
            BaseApplication.prefHelper.token,
            if (BaseApplication.prefHelper.isLoggedIn) null else BaseApplication.prefHelper.userTokenIDForNonLogin,
            filter, pickup_store_id
        )
    }

    suspend fun getExtraBags(map: HashMap<String, String>): Response<OnlyDataList<ExtraBags>> {
        return cartApiCoRoutineMsCart!!.getExtraBags(
            BaseApplication.prefHelper.token,
            map
        )
    }

    suspend fun reOrder(request: ReOrderPostRequest): Response<OnlyDataMeta<Cart>> {
        return cartApiCoRoutineMsCart!!.reOrder(
            BaseApplication.prefHelper.token, request
        )
    }

    suspend fun getMinimumFreeShipping(map: HashMap<String, String>): Response<OnlyDataList<FreeShippingPojo>> {
        return cartApiCoRoutineMsCart!!.getMinimumFreeShipping(
            BaseApplication.prefHelper.token,
            map
        )
    }

    suspend fun addVoucher(request: VoucherPostRequest): Response<OnlyData<VoucherSPResponse>> {
        return cartApiCoRoutineMsCart!!.addVoucher(
            BaseApplication.prefHelper.token, request, BaseApplication.prefHelper.isGuestLogined
        )
    }

    suspend fun deleteVoucher(voucherCode: String?): Response<OnlyDataMeta<Cart>> {
        // Guests are named by their cart id and voucher code, with no token. Logged-in users send
        // only the token, so voucherCode is ignored on that path.
        if (BaseApplication.prefHelper.isGuestLogined) {
            return cartApiCoRoutineMsCart!!.deleteVoucherGuest(
                BaseApplication.prefHelper.isGuestLogined, GuestDeleteVoucherPojo(
                    voucherCode, BaseApplication.prefHelper.guestCartID
                )
            )
        } else {
            return cartApiCoRoutineMsCart!!.deleteVoucher(BaseApplication.prefHelper.token)
        }

    }

    suspend fun loginAsaGuest(mobileNo: String): Response<OnlyDataMeta<GuestLoginPojo>> {
        // Sends only the mobile number; no token or session flag goes with this call.
        return cartApiCoRoutineMsCart!!.loginAsGuest(
            GuestLoginRequest(mobileNo)
        )
    }

    suspend fun addBankPromo(request: BankPromoPostRequest): Response<OnlyData<VoucherSPResponse>> {
        // The guest flag is passed along, as in addVoucher and getUsedVoucherData.
        return cartApiCoRoutineMsCart!!.addBankPromo(
            BaseApplication.prefHelper.token,
            request,
            BaseApplication.prefHelper.isGuestLogined
        )
    }

    suspend fun deleteBankPromo(requestBody: BankPromoDeleteRequest): Response<OnlyDataMeta<Cart>> {
        return cartApiCoRoutineMsCart!!.deleteBankPromo(
            BaseApplication.prefHelper.token,
            requestBody
        )
    }

    suspend fun getSavedForLaterProducts(): Response<OnlyDataList<CartProduct>> {
        return cartApiCoRoutineMsCart!!.getSavedForLaterProducts(BaseApplication.prefHelper.token)
    }

    suspend fun hitPointLimitApi(): Response<OnlyData<Int>> {
        return cartApiCoRoutineMsCart!!.hitPointLimitApi(BaseApplication.prefHelper.token)
    }

    suspend fun getUsedVoucherData(params: HashMap<String, String>): Response<OnlyDataList<VoucherPojoData>> {
        return cartApiCoRoutineMsCart!!.getUserVoucher(
            BaseApplication.prefHelper.token,
            params,
            BaseApplication.prefHelper.isGuestLogined
        )
    }

    suspend fun addBeautyPoint(request: SPPostRequest): Response<OnlyData<Any>> {
        return cartApiCoRoutineMsCart!!.addBeautyPoint(BaseApplication.prefHelper.token, request)
    }

    suspend fun deleteSP(): Response<OnlyDataMeta<Cart>> {
        return cartApiCoRoutineMsCart!!.deleteSP(BaseApplication.prefHelper.token)
    }

    suspend fun getSpecialPriceProducts(map: HashMap<String, String>): Response<OnlyDataList<Product>> {
        return cartApiCoRoutineMsCart!!.getSpecialPriceProducts(
            BaseApplication.prefHelper.token,
            map
        )
    }

    suspend fun getRedeemPoint(params: HashMap<String, String>): Response<OnlyDataList<Int>> {
        return cartApiCoRoutineMsCart!!.getRedeemPoint(
            BaseApplication.prefHelper.token,
            params
        )
    }

    suspend fun toggleExtraBag(request: PinkBoxPostRequest): Response<OnlyData<Cart>> {
        return cartApiCoRoutineMsCart!!.toggleExtraBag(
            BaseApplication.prefHelper.token,
            request
        )
    }

    suspend fun getGwpProducts(): Response<GwpProducts> {
        return cartApiCoRoutineMsCart!!.getGwpProducts(
            BaseApplication.prefHelper.token
        )
    }

    suspend fun saveSelectedProductsInCart(body: SaveForLaterRequest): Response<OnlyData<Cart>> {
        return cartApiCoRoutineMsCart!!.saveSelectedProductsInCart(
            BaseApplication.prefHelper.token,
            body
        )
    }

    /**
     * Sends only the token and the request; the non-login token id is not added here, so it must
     * already be in the request body.
     */
    suspend fun mergeNonLogin( request: NonLoginMergeRequest): Response<OnlyData<Any>> {
        return cartApiCoRoutineMsCart!!.mergeNonLogin(
            BaseApplication.prefHelper.token,
            request
        )
    }

    // Names the bag repository calls; each hands on to the request above.
    suspend fun getCartDetail(jsonObj: JSONObject) = getCart(jsonObj.toString())

    /**
     * Every argument is required, unlike addCartItem; it forwards to addCartItem, so it writes the
     * same non-login merge preference.
     */
    suspend fun plusMinusCartItem(
        action: String,
        idProduct: Int,
        combinationId: String,
        egift: Egift?,
        redCarpetId: String,
        isBeautyExhange: Boolean,
        buyOption: String,
        isSpecialPrice: Boolean?,
        specialPriceVoucherId: String?
    ) = addCartItem(
        action, idProduct, combinationId, egift, redCarpetId, isBeautyExhange, buyOption,
        isSpecialPrice, specialPriceVoucherId
    )

    /**
     * Forwards to deleteCart, so the action is always "delete".
     */
    suspend fun deleteCartItem(
        idProduct: Int,
        combinationId: String,
        egift: Egift?,
        isSpecialPrice: Boolean?,
        specialPriceVoucherId: String?
    ) = deleteCart(idProduct, combinationId, egift, isSpecialPrice, specialPriceVoucherId)

    suspend fun deleteSelectedCartItem(selectedDeleteProduct: SelectedDeleteProduct) =
        deleteSelectedCartProduct(selectedDeleteProduct)

    /**
     * Wraps the chosen point count in an SPPostRequest and sends it through addBeautyPoint.
     */
    suspend fun goAddBeautyPoint(selectedRedeemBeautyPoints: Int) =
        addBeautyPoint(SPPostRequest(selectedRedeemBeautyPoints))

    suspend fun fetchGwpProducts() = getGwpProducts()

}
