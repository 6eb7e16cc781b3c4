/*
 * Declares the cart-related HTTP calls as a Retrofit service: cart reads and actions, vouchers,
 * points, bank promotions, extra bags and gift products. Each suspend method becomes one request,
 * and its path, headers, query and JSON body come from its annotations. The interface holds no
 * state. Callers pass the Authorization value on each call, and optionally user_token_id and
 * GUEST-CHECKOUT. Only loginAsGuest and deleteVoucherGuest send no Authorization header. Each call
 * returns a Response wrapper, so a non-2xx reply arrives as an unsuccessful response for the
 * caller to check, while network failures are thrown from the suspend call.
 */
package com.belvarel.soco.api.services

import com.google.gson.JsonObject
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
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.model.wishlist.SelectUnselectProduct
import com.belvarel.soco.model.wishlist.SelectedDeleteProduct
import com.belvarel.soco.ui.shopasguest.GuestDeleteVoucherPojo
import com.belvarel.soco.ui.shopasguest.GuestLoginPojo
import com.belvarel.soco.ui.shopasguest.GuestLoginRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

interface CartApi {

    /**
     * Retrofit leaves out a header whose value is null, so a null user_token_id or isGuestLogIn
     * sends no header. A Boolean value is sent as the text true or false.
     */
    @GET("user/me/carts")
    suspend fun getCart(
        @Header("Authorization") auth: String,
        @Header("user_token_id") user_token_id: String?,
        @Query("filter") filter: String,
        @Header("GUEST-CHECKOUT") isGuestLogIn: Boolean?
    ): Response<OnlyDataMeta<Cart>>
    /**
     * This hits the same endpoint as getCart but sends pickup_store_id instead of GUEST-CHECKOUT.
     * A null filter drops the filter query parameter altogether.
     */
    @GET("user/me/carts")
    suspend fun getCartWithStoreId(
        @Header("Authorization") auth: String,
        @Header("user_token_id") user_token_id: String?,
        @Query("filter") filter: String?,
        @Header("pickup_store_id") pickup_store_id: String?
    ): Response<OnlyDataMeta<Cart>>

    /**
     * One POST carries every cart action, with the action and its fields packed inside the raw
     * JsonObject, so only the server checks the body's shape. The guest flag defaults to null, and
     * in that case no header is sent.
     */
    @POST("user/me/carts")
    suspend fun cartItemApiWithAction(
        @Header("Authorization") auth: String,
        @Header("user_token_id") user_token_id: String?,
        @Body jsonObject: JsonObject,
        @Header("GUEST-CHECKOUT") isGuestLogIn: Boolean? = null,
    ): Response<OnlyData<Cart>>

    @GET("user/me/carts/saved-for-later")
    suspend fun getSavedForLaterProducts(
        @Header("Authorization") auth: String
    ): Response<OnlyDataList<CartProduct>>

    /**
     * The reply to this call is the updated Cart, even though the path says validate rather than
     * saved-for-later.
     */
    @POST("user/me/carts/validate")
    suspend fun saveSelectedProductsInCart(
        @Header("Authorization") auth: String,
        @Body body: SaveForLaterRequest
    ): Response<OnlyData<Cart>>

    /**
     * The logged-in removal sends no body. Guest removal goes through deleteVoucherGuest instead,
     * which puts the voucher in a body and sends no Authorization header.
     */
    @DELETE("carts/voucher")
    suspend fun deleteVoucher(
        @Header("Authorization") auth: String
    ): Response<OnlyDataMeta<Cart>>


    /**
     * Here the guest flag defaults to false, unlike in getUserVoucher. A call that leaves it out
     * therefore still sends GUEST-CHECKOUT: false rather than omitting the header.
     */
    @POST("carts/voucher")
    suspend fun addVoucher(
        @Header("Authorization") auth: String,
        @Body request: VoucherPostRequest,
        @Header("GUEST-CHECKOUT") guestLogin: Boolean? = false
    ): Response<OnlyData<VoucherSPResponse>>

    /**
     * Its reply is parsed into the same VoucherSPResponse model as addVoucher, and its guest flag
     * also defaults to false.
     */
    @POST("carts/bank-promotion")
    suspend fun addBankPromo(
        @Header("Authorization") auth: String,
        @Body request: BankPromoPostRequest,
        @Header("GUEST-CHECKOUT") guestLogin: Boolean? = false
    ): Response<OnlyData<VoucherSPResponse>>

    @HTTP(method = "DELETE", path = "carts/voucher", hasBody = true)
    suspend fun deleteVoucherGuest(
        @Header("GUEST-CHECKOUT") guestLogin: Boolean? = false,
        @Body gustDeleteVoucher: GuestDeleteVoucherPojo
    ): Response<OnlyDataMeta<Cart>>

    /**
     * Every entry in data becomes a query parameter, and the reply is a bare list of Int values.
     */
    @GET("points")
    suspend fun getRedeemPoint(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Int>>

    @DELETE("carts/points")
    suspend fun deleteSP(
        @Header("Authorization") auth: String
    ): Response<OnlyDataMeta<Cart>>

    /**
     * The reply type is Any, so Gson returns whatever JSON shape the server sends, with no typed
     * fields.
     */
    @POST("carts/points")
    suspend fun addBeautyPoint(
        @Header("Authorization") auth: String,
        @Body request: SPPostRequest
    ): Response<OnlyData<Any>>

    @HTTP(method = "DELETE", path = "carts/bank-promotion", hasBody = true)
    suspend fun deleteBankPromo(
        @Header("Authorization") auth: String,
        @Body requestBody: BankPromoDeleteRequest
    ): Response<OnlyDataMeta<Cart>>

    @POST("carts/reorder")
    suspend fun reOrder(
        @Header("Authorization") auth: String,
        @Body request: ReOrderPostRequest
    ): Response<OnlyDataMeta<Cart>>

    @GET("points/limit")
    suspend fun hitPointLimitApi(
        @Header("Authorization") auth: String
    ): Response<OnlyData<Int>>

    @POST("carts/non-login")
    suspend fun mergeNonLogin(
        @Header("Authorization") auth: String,
        @Body request: NonLoginMergeRequest
    ): Response<OnlyData<Any>>

    /**
     * No Authorization header is sent, so only the GuestLoginRequest body identifies the caller.
     */
    @POST("carts/guest")
    suspend fun loginAsGuest(
        @Body mobileNo: GuestLoginRequest
    ): Response<OnlyDataMeta<GuestLoginPojo>>

    @GET("special-price-products")
    suspend fun getSpecialPriceProducts(
        @Header("Authorization") auth: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    /**
     * The guest flag defaults to null here, so leaving it out sends no GUEST-CHECKOUT header.
     */
    @GET("user/me/vouchers")
    suspend fun getUserVoucher(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>,
        @Header("GUEST-CHECKOUT") guestLogin: Boolean? = null
    ): Response<OnlyDataList<VoucherPojoData>>

    @GET("extrabags")
    suspend fun getExtraBags(
        @Header("Authorization") auth: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<ExtraBags>>

    /**
     * The reply is the whole updated Cart rather than a bare acknowledgement.
     */
    @POST("extrabags")
    suspend fun toggleExtraBag(
        @Header("Authorization") auth: String,
        @Body body: PinkBoxPostRequest
    ): Response<OnlyData<Cart>>

    /**
     * The body parses straight into GwpProducts, with no OnlyData or OnlyDataList wrapper like the
     * other calls use.
     */
    @GET("free-gwp-products")
    suspend fun getGwpProducts(
        @Header("Authorization") auth: String
    ): Response<GwpProducts>

    /**
     * This reads the vouchers endpoint but parses each item as FreeShippingPojo. Which items come
     * back depends on the map entries.
     */
    @GET("vouchers")
    suspend fun getMinimumFreeShipping(
        @Header("Authorization") auth: String,
        @QueryMap map: HashMap<String, String>
    ): Response<OnlyDataList<FreeShippingPojo>>

    /**
     * This and deleteOOSCartProductVN both send a DELETE with a body to the same path. Only this
     * one also passes user_token_id, which is omitted when null.
     */
    @HTTP(method = "DELETE", path = "user/me/carts/products", hasBody = true)
    suspend fun deleteSelectedCartProduct(
        @Header("Authorization") auth: String,
        @Header("user_token_id") user_token_id: String?,
        @Body selectedDeleteProduct: SelectedDeleteProduct
    ): Response<OnlyDataList<Any>>

    @HTTP(method = "DELETE", path = "user/me/carts/products", hasBody = true)
    suspend fun deleteOOSCartProductVN(
        @Header("Authorization") auth: String,
        @Body selectedDeleteProduct: SelectedDeleteProduct
    ): Response<OnlyDataList<Any>>

    /**
     * The static Content-Type header is added to this request alone, and the reply data is a plain
     * String.
     */
    @Headers("Content-Type: application/json")
    @POST("user/me/carts/select-product")
    suspend fun selectUnselectProducts(
        @Header("Authorization") auth: String,
        @Body selectedUnselectProduct: SelectUnselectProduct,
    ): Response<OnlyData<String>>
}
