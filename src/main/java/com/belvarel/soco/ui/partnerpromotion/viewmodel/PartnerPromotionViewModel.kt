/*
 * Exposes partner promotion data to the UI by forwarding each call to the repository's shared
 * instance and handing back the LiveData it returns. Callers observe the returned objects; the
 * ViewModel does no transformation of its own.
 */
package com.belvarel.soco.ui.partnerpromotion.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.ui.partnerpromotion.repository.PartnerPromotionRepository
import com.belvarel.soco.utils.Resource

class PartnerPromotionViewModel : ViewModel() {

    private val partnerPromotionRepository =
        PartnerPromotionRepository.instancePartnerPromotionRepository

    /**
     * Replaced by a new object on every callInitialCreatePromotion call, so observers attached to
     * an earlier returned object do not see later detail loads.
     */
    private var partnerDetailPromotionData: MutableLiveData<ShopPromotion> = MutableLiveData()

    fun observePartnerPromotionData(promotionId: String?): MutableLiveData<Resource<List<ShopPromotion>>> {
        return partnerPromotionRepository.getPartnerPromotions(promotionId)
    }

    fun callInitialCreatePromotion(idPromotion: String): MutableLiveData<ShopPromotion> {
        partnerDetailPromotionData =
            partnerPromotionRepository.getDetailPartnerPromotions(idPromotion)
        return partnerDetailPromotionData
    }

    fun getOurTabs(): LiveData<OnlyDataList<BestSellerPojoData>> {
        return partnerPromotionRepository.shopBestSellerTab()
    }
}
