/*
 * Gives the shopping-bag screen one entry point to cart, voucher, wish-list, user, shipping and
 * store-pickup operations. It passes each call straight to one of four stored repositories, or to
 * WishListApiRepository referenced by its type name. The repository references are taken once,
 * when the view model is constructed, and are its only state. It caches nothing: every method
 * returns the repository's LiveData as is, and callers observe that object for the result. Most
 * results come wrapped in Resource, but getUserData, getVoucherList and setCoachMarkVisited return
 * bare models.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.apiRepository.WishListApiRepository
import com.belvarel.soco.model.BankPromoVoucherApplied
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.VoucherSPResponse
import com.belvarel.soco.model.gwp.products.GwpProducts
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Egift
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.model.store_pickup.ShippingMethods
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.model.wishlist.SelectUnselectProduct
import com.belvarel.soco.model.wishlist.SelectedDeleteProduct
import com.belvarel.soco.model.wishlist.WishListProducts
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.respository.MyBagRepository
import com.belvarel.soco.ui.address.apirepository.AddressApiRepository
import com.belvarel.soco.ui.myshopping.apirepository.MyShoppingApiRepository
import com.belvarel.soco.utils.Resource

class MyBagViewModel : ViewModel() {

    /**
     * Handles cart-level operations: vouchers, bank promos, item quantity changes, deletions,
     * beauty points, and special-price and gift products.
     */
    private var myBagRepository = MyBagRepository.getInstanceMyBagRepository()
    /**
     * Used only for user data, the voucher list and coach-mark flags.
     */
    private val repository = SocoActivityApiRepository.getInstanceSocoActivityApiRepository()
    /**
     * Used only by getCartCount.
     */
    private val myShoppingBagRepository = MyShoppingApiRepository.instanceMyShoppingApiRepository
    /**
     * Supplies shipping methods, shipping fees and pickup-store lists.
     */
    private val addressRepository = AddressApiRepository.instanceAAddressApiRepository

    fun addVoucher(code: String): MutableLiveData<Resource<OnlyData<VoucherSPResponse>>> {
        return myBagRepository.addVoucher(code)
    }

    fun addBankPromo(id_bank_promotion: String, voucher_id: String): MutableLiveData<Resource<OnlyData<VoucherSPResponse>>> {
        return myBagRepository.addBankPromo(id_bank_promotion, voucher_id)
    }

    fun deleteSP(): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        return myBagRepository.deleteSP()
    }

    fun getCartDetail(): MutableLiveData<Resource<Cart>> {
        return myBagRepository.getCartDetail()
    }

    /**
     * pickup_store_id is nullable and forwarded unchanged, so the repository decides what a null
     * id means.
     */
    fun getCartWithStoreId(pickup_store_id: String?): MutableLiveData<Resource<Cart>> {
        return myBagRepository.getCartWithStoreId(pickup_store_id)
    }

    /**
     * [getWishList] : Returns live data for wish list api
     * **/
    fun getWishList(skip: String, limit: String): MutableLiveData<Resource<OnlyDataMeta<List<Product>>>> {
        // Called on the WishListApiRepository type directly rather than through a stored field,
        // unlike the cart calls; skip and limit are passed as strings, not numbers.
        return WishListApiRepository.getWishList(skip, limit)
    }


    fun updateBulkWishList(products: WishListProducts): MutableLiveData<Resource<Data>> {
        return WishListApiRepository.updateBulkWishList(products)
    }

    /**
     * [getCartCount] : call getCartCount api getting cartCount
     * **/

    fun getCartCount() {
        // Returns Unit, so whatever the repository produces for the count is not handed back
        // through this method.
        myShoppingBagRepository.getCartCount()
    }

    fun updateWishList(product: WishListUpdateData): MutableLiveData<Resource<Data>> {
        return WishListApiRepository.updateWishListProduct(product)
    }

    /**
     * The LiveData carries UserPojoNew without a Resource wrapper, so observers get no loading or
     * error status from it.
     */
    fun getUserData(): MutableLiveData<UserPojoNew> {
        return repository.getUserData()
    }

    /**
     * Internal, so callable only from within the same module; the returned list is not wrapped in
     * Resource.
     */
    internal fun getVoucherList(skip: String, cartId: String): MutableLiveData<List<VoucherPojoData>> {
        return repository.getVoucherList(skip, cartId)
    }

    fun goAddBeautyPoint(selectedRedeemBeautyPoints: Int): MutableLiveData<Resource<OnlyData<Any>>> {
        return myBagRepository.goAddBeautyPoint(selectedRedeemBeautyPoints)
    }

    fun selectUnselectProducts(selectedDeleteProduct: SelectUnselectProduct): MutableLiveData<Resource<OnlyData<String>>> {
        return myBagRepository.selectUnselectProducts(selectedDeleteProduct)
    }

    /**
     * Defaults isSpecialPrice to false and specialPriceVoucherId to an empty string; both are
     * nullable and passed through unchanged, as is eGift.
     */
    fun callDeleteItemApis(idProduct: Int, combinationId: String, eGift: Egift?, isSpecialPrice: Boolean? = false, specialPriceVoucherId: String? = ""): MutableLiveData<Resource<OnlyData<Cart>>> {
        return myBagRepository.deleteCartItem(idProduct, combinationId, eGift, isSpecialPrice, specialPriceVoucherId)
    }

    fun deleteSelectedProduct(selectedDeleteProduct: SelectedDeleteProduct): MutableLiveData<Resource<OnlyDataList<Any>>> {
        return myBagRepository.deleteSelectedCartItem(selectedDeleteProduct)
    }


    /**
     * Forwards all nine arguments, in the same order, to plusMinusCartItem; the repository decides
     * which action strings it accepts. Omitted optional arguments arrive there as empty strings or
     * false.
     */
    fun callPlusMinusCartItem(action: String, idProduct: Int, combinationId: String, egift: Egift?, redCarpetId: String = "", isBeautyExhange: Boolean = false, buyOption: String = "", isSpecialPrice: Boolean? = false, specialPriceVoucherId: String? = ""): MutableLiveData<Resource<OnlyData<Cart>>> {
        return myBagRepository.plusMinusCartItem(action, idProduct, combinationId, egift, redCarpetId, isBeautyExhange, buyOption, isSpecialPrice, specialPriceVoucherId)
    }

    fun deleteVoucher(voucherCode: String?): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        return myBagRepository.deleteVoucher(voucherCode)
    }

    /**
     * Takes the same request type as deleteSelectedProduct but routes it to a separate repository
     * call.
     */
    fun deleteOOSCartProductVN(selectedDeleteProduct: SelectedDeleteProduct): MutableLiveData<Resource<OnlyDataList<Any>>> {
        return myBagRepository.deleteOOSCartProductVN(selectedDeleteProduct)
    }

    fun deleteBankPromo(cartId: String?, bankPromoVoucherApplied: BankPromoVoucherApplied?): MutableLiveData<Resource<OnlyDataMeta<Cart>>> {
        return myBagRepository.deleteBankPromo(cartId, bankPromoVoucherApplied)
    }

    fun setCoachMarkVisited(userId: String, coachMarkFlagDataModel: CoachMarkFlagDataModel): MutableLiveData<CoachMarkFlagDataModel> {
        return repository.setCoachMarkVisited(userId, coachMarkFlagDataModel)
    }

    fun getShippingMethods(): MutableLiveData<Resource<ShippingMethods>> {
        return addressRepository.getShippingMethods()
    }

    /**
     * totalAmountAfterDiscount is an Int, so callers must pass a whole amount.
     */
    fun getShippingFees(addressId: String, totalAmountAfterDiscount: Int): MutableLiveData<Resource<ShippingFee>> {
        return addressRepository.getShippingFees(addressId, totalAmountAfterDiscount)
    }


    fun getStores(): MutableLiveData<Resource<List<PickupStoreLocation>>> {
        return addressRepository.getStores()
    }

    fun getSpecialPriceProducts(totalAmount: Int): MutableLiveData<Resource<List<Product>>> {
        return myBagRepository.getSpecialPriceProducts(totalAmount)
    }

    fun getGwpProducts(): MutableLiveData<Resource<GwpProducts>> {
        return myBagRepository.fetchGwpProducts();
    }

    /**
     * Returns the same list type as getStores, but also passes a nullable previous pickup-store id
     * through to the repository.
     */
    fun getStoresWithPreviousStoreId(pickup_store_id: String?): MutableLiveData<Resource<List<PickupStoreLocation>>> {
        return addressRepository.getStoresWithPreviousStoreId(pickup_store_id)
    }
}
