/*
 * A ViewModel that passes brand home-tab requests to a shared repository instance and returns that
 * repository's LiveData unchanged. Callers observe the Resource wrapper it emits.
 */
package com.belvarel.soco.ui.shop_brand_profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.curated_collection.CuratedCollection
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.respository.AllProductFragmentApiRepository
import com.belvarel.soco.utils.Resource

class ShopBrandTabHomeViewModel : ViewModel() {

    val repository = AllProductFragmentApiRepository.instanceBrandAboutFragmentApiRepository

    /**
     * Delegates to getWhatsNewProduct and passes the map through as is, with no filtering here.
     */
    fun getProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        return repository.getWhatsNewProduct(map)
    }

    fun getPromotionalCuratedCollection(map: HashMap<String, String>): MutableLiveData<Resource<List<CuratedCollection>>> {
        return repository.getPromotionalCuratedCollection(map)
    }
}
