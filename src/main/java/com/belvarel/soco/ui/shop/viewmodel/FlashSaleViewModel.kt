/*
 * Supplies shop banners, flash-sale products and the cart count to the UI. Each method hands its
 * request straight to one of two repositories and returns the LiveData that repository produces,
 * and the view model keeps no state of its own.
 */
package com.belvarel.soco.ui.shop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.respository.ShopBannerRepository
import com.belvarel.soco.utils.Resource
import java.util.ArrayList
import java.util.HashMap

class FlashSaleViewModel : ViewModel() {
    /**
     * Both repositories are read from static instance properties on their classes once, when the
     * view model is constructed.
     */
    private val repository: ShopBannerRepository =
        ShopBannerRepository.instanceShopBannerRepository
    private val productDetailRepository: ProductDetailApiRepository =
        ProductDetailApiRepository.instanceProductDetailApiRepository

    internal fun getBanner(map: HashMap<String, String>): LiveData<Resource<List<ShopPromotion>>> {
        return repository.shopPromotionData(map)
    }

    fun getFlashSaleList(map: HashMap<String, String>): LiveData<Resource<ArrayList<FlashSalePojo>>> {
        return repository.shopFlashSaleList(map)
    }

    /**
     * The token is read from the preference helper on each call rather than stored here, so the
     * call always uses the current login.
     */
    fun getCartCount(): MutableLiveData<Resource<Int?>> {
        return productDetailRepository.getCartCount(BaseApplication.getPrefHelper().token)
    }

    /**
     * This makes the same shopFlashSaleList call as getFlashSaleList, so the two results differ
     * only in the map the caller passes.
     */
    internal fun getProductByCategory(map: HashMap<String, String>): LiveData<Resource<ArrayList<FlashSalePojo>>> {
        return repository.shopFlashSaleList(map)
    }
}
