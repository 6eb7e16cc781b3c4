/*
 * Supplies brand product lists and product counts to the UI by passing the query map unchanged to
 * the shared repository instance and returning the LiveData it produces.
 */
package com.belvarel.soco.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.utils.Resource

class BrandProductViewModel : ViewModel() {

    private val repository = BrandAboutFragmentApiRepository.instanceBrandAboutFragmentApiRepository

    /**
     * Reads the same singleton property as repository, so both fields point to one object.
     */
    private val brandRepository =
        BrandAboutFragmentApiRepository.instanceBrandAboutFragmentApiRepository

    internal fun getAllBrandProduct(
        map: HashMap<String, String>
    ): MutableLiveData<Resource<List<Product>>> {
        return repository.getAllBrandProduct(map)
    }

    fun getAllBrandProductCount(
        map: HashMap<String, String>
    ): MutableLiveData<Resource<Int>> {
        return brandRepository.getAllBrandProductCount(map)
    }

}
