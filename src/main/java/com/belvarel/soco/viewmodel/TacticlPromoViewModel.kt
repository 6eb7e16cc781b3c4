/*
 * Supplies sale info for one promo id, and a product list and its count filtered by a caller-built
 * map, all through one TacticalPromoRepository from getInstance(). The list and the count are
 * separate calls, so the same map passed to both keeps them on the same filter.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.flashsale.FlashSalePojo
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.respository.TacticalPromoRepository
import com.belvarel.soco.utils.Resource

import java.util.ArrayList
import java.util.HashMap

class TacticlPromoViewModel : ViewModel(){

    private var tacticalPromoRepository = TacticalPromoRepository.getInstance()

    fun getSaleInfo(promoId:String) : LiveData<Resource<ArrayList<FlashSalePojo>>> {
        return tacticalPromoRepository.getSaleInfoList(promoId)
    }




    fun getProductListBasisOfCategoryId(map: HashMap<String, String>)
            : LiveData<Resource<List<FlashSaleProduct>>>{
        return tacticalPromoRepository.getProductList(map)
    }


    /**
     * The count is a nullable Int, so observers must handle null.
     */
    fun getProductListCount(map: HashMap<String, String>): MutableLiveData<Int?> {
        return tacticalPromoRepository.getProductListCount(map)
    }


}
