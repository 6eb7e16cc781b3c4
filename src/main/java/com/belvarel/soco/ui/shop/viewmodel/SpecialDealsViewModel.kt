/*
 * Fetches special-deal products for the UI by passing the caller's query map to the special-deals
 * repository and returning its LiveData, with no state held between calls.
 */
package com.belvarel.soco.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.shop.apirepository.SpecialDealsApiRepository
import com.belvarel.soco.utils.Resource
import java.util.HashMap

class SpecialDealsViewModel : ViewModel() {
    private val repository: SpecialDealsApiRepository =
        SpecialDealsApiRepository.instanceSpecialDealsApiRepository

    fun getSpecialDeals(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        return repository.getSpecialDeals(map)
    }
}
