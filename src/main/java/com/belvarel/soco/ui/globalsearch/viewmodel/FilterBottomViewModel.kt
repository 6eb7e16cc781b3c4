/*
 * Feeds the global search filter sheet by passing each call to one of two repository singletons
 * and returning that repository's LiveData unchanged, so the view model holds no state of its own.
 * Categories come from the brand repository, while brand pages and letter maps come from the
 * filter repository.
 */
package com.belvarel.soco.ui.globalsearch.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.BrandLinkedTreeMap
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.globalsearchfilter.GlobalSearchFilter
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.ui.globalsearch.apirepository.FilterBottomApiRepository
import com.belvarel.soco.utils.Resource

class FilterBottomViewModel : ViewModel() {
    private val repository = FilterBottomApiRepository.instanceFilterBottomApiRepository
    private val repositoryBrand = BrandAboutFragmentApiRepository.instanceBrandAboutFragmentApiRepository
    fun getCategories(map: HashMap<String, String>): MutableLiveData<List<CategorySocoBrand>> {
        return repositoryBrand.getCategories(map)
    }

    /**
     * All four arguments go to the filter repository unchanged. Because skip is a String here, any
     * paging arithmetic happens in the caller or in the repository.
     */
    fun getAllBrands(
        globalSearchFilter: GlobalSearchFilter,
        skip: String,
        searchQuery: String,
        selectedAlphabet: String
    ): MutableLiveData<Resource<List<ManufacturerPojo>>> {
        return repository.getAllBrands(globalSearchFilter, skip, searchQuery, selectedAlphabet)
    }

    fun getLettersByKeyword(globalSearchFilter: GlobalSearchFilter): MutableLiveData<Resource<BrandLinkedTreeMap>> {
        return repository.getLettersByKeyword(globalSearchFilter)
    }
}
