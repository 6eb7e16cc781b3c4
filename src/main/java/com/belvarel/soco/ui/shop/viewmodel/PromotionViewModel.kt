/*
 * Fetches shop promotions for the UI by passing the caller's query map unchanged to the promotion
 * repository and returning its LiveData, with no state kept between calls.
 */
package com.belvarel.soco.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.ui.shop.apirepository.PromotionApiRepository
import com.belvarel.soco.utils.Resource
import java.util.HashMap

class PromotionViewModel : ViewModel() {
    private val repository: PromotionApiRepository =
        PromotionApiRepository.instancePromotionApiRepository

    internal fun getPromotion(map: HashMap<String, String>): MutableLiveData<Resource<List<ShopPromotion>>> {
        return repository.getPromotion(map)
    }

}
