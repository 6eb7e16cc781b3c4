/*
 * Forwards a fragment's query maps to a brand repository instance and hands back the LiveData it
 * returns, so the caller observes repository results directly; the ViewModel keeps no state of its
 * own.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class AllProductFragmentViewModel : ViewModel() {

    private val repository: BrandAboutFragmentApiRepository = BrandAboutFragmentApiRepository.instanceBrandAboutFragmentApiRepository

    internal fun getAllBrandProduct(map : HashMap<String, String>): MutableLiveData<Resource<List<Product>>>{
        return repository.getAllBrandProduct(map)
    }

    /**
     * Unlike the brand about screen's category call, this result is a bare list with no Resource
     * wrapper, so observers get no wrapped status.
     */
    internal fun getCategories(map : HashMap<String, String>): MutableLiveData<List<CategorySocoBrand>>{
        return repository.getCategories(map)
    }


}
