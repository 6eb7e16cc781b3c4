/*
 * Serves the department activity with the category tree and shop collection from the department
 * repository and the cart count from the shop banner repository, returning each repository's
 * LiveData as is.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.banner.CategoryBanner
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.respository.DeptActivityRepository1
import com.belvarel.soco.respository.ShopBannerRepository
import com.belvarel.soco.utils.Resource

class DeptActivityViewModel1 : ViewModel() {
    private val repository: DeptActivityRepository1 =
        DeptActivityRepository1.instanceDeptRepository
    private val bannerRepository: ShopBannerRepository =
        ShopBannerRepository.instanceShopBannerRepository

    internal fun getAllCategory(): MutableLiveData<Resource<ShopCategory>> {
        return repository.getAllCategory()
    }


    /**
     * Unlike the brand about ViewModel, no token is passed here.
     */
    fun getCartCount(): MutableLiveData<Resource<Int>> {
        return bannerRepository.getCartCount()
    }

    /**
     * Comes from the same department repository as the category tree, not from the banner
     * repository.
     */
    fun getShopCollection(): MutableLiveData<Resource<CategoryBanner>> {
        return repository.getShopCollection()
    }
}
