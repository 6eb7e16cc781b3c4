/*
 * Gives screens promotion, banner and cart-count data. Each method forwards the call to a
 * repository singleton and returns that repository's MutableLiveData unchanged, so observers
 * receive whatever the repository posts.
 */
package com.belvarel.soco.promotion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.promotion.PromotionPage
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.utils.Resource
import java.util.HashMap

class PromotionsViewModel : ViewModel() {
    /**
     * Both repositories are fetched once, when the ViewModel is constructed, and reused for every
     * call.
     */
    private var promotionRepository: PromotionRepository =
        PromotionRepository.instancePromotionRepository
    private val productDeatailRepository: ProductDetailApiRepository =
        ProductDetailApiRepository.getInstanceProductDetailApiRepository()

    /**
     * The token is read from BaseApplication.prefHelper each time this is called, so the stored
     * token current at that moment is sent.
     */
    fun getCartCount(): MutableLiveData<Resource<Int?>> =
         productDeatailRepository.getCartCount(BaseApplication.prefHelper.token)

    /**
     * The map is handed to the repository unchanged; this class adds no keys and does no checks.
     */
    internal fun getPromotion(map: HashMap<String, String>): MutableLiveData<Resource<MutableList<ShopPromotion>?>> {
        return promotionRepository.getPromotion(map)
    }

    fun getListPromotionBanner():  MutableLiveData<Resource<OnlyData<PromotionPage>>> {
        return promotionRepository.getListPromotionBanner()
    }

}
