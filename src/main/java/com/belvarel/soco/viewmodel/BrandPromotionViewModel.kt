/*
 * Forwards a brand promotion product query to its repository and returns the LiveData it gives
 * back.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.product.Product
import com.belvarel.soco.respository.BrandPromotionRepository
import com.belvarel.soco.utils.Resource

class BrandPromotionViewModel : ViewModel() {

    private val repository: BrandPromotionRepository =
        BrandPromotionRepository.instanceBrandPromotionRepository


    /**
     * The page number and the three nullable filters pass through unchanged, so null values reach
     * the repository as null.
     */
    fun getProduct(
        apiPage: Int,
        brandId: String?,
        price: String?,
        productName: String?
    ): MutableLiveData<Resource<List<Product>>> {
        return repository.getProduct(apiPage, brandId, price, productName)
    }
}
