/*
 * Gathers data for a brand's about page from one brand repository instance: brand details by slug,
 * categories, banners and the cart count. Each method returns the repository's LiveData directly,
 * and the cart count is the only call that reads stored state, taking the token from the app's
 * preference helper.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class BrandAboutFragmentViewModel : ViewModel() {

    private val repository: BrandAboutFragmentApiRepository = BrandAboutFragmentApiRepository.instanceBrandAboutFragmentApiRepository

    internal fun getAboutBrand(slug: String, map : HashMap<String, String>): MutableLiveData<Resource<ManufacturerPojo>>{
        return repository.getAboutBrand(slug, map)
    }

    /**
     * Routed to the repository's brand category call, so this result comes wrapped in Resource.
     */
    internal fun getCategories(map : HashMap<String, String>): MutableLiveData<Resource<List<CategorySocoBrand>>>{
        return repository.getBrandCategory(map)
    }

    internal fun getBannerData(map : HashMap<String, String>): MutableLiveData<Resource<List<BrandBannerData>>>{
        return repository.getBrandExtra(map)
    }

    /**
     * The token is read at each call, so a changed token is used on the next request.
     */
    fun getCartCount(): MutableLiveData<Resource<Int>> {
        return repository.getCartCount(BaseApplication.prefHelper.token)
    }
}
