/*
 * A ViewModel that fetches a brand's category list through a shared repository instance. It passes
 * the request map straight through and returns the repository's LiveData for the caller to
 * observe.
 */
package com.belvarel.soco.ui.shop_brand_profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.respository.AllProductFragmentApiRepository
import com.belvarel.soco.utils.Resource

class ShopBrandTabProductsViewModel : ViewModel() {
    val repository = AllProductFragmentApiRepository.instanceBrandAboutFragmentApiRepository

    fun getCategories(map: HashMap<String, String>): MutableLiveData<Resource<List<CategorySocoBrand>>> {
        return repository.getBrandCategory(map)
    }
}
