/*
 * Passes the promo-category screen's data requests to three repository singletons. Each method
 * hands its arguments straight to one repository and returns the MutableLiveData that repository
 * gives back, so callers observe the repository's LiveData directly. The view model holds no state
 * beyond the three repository references and adds no logic of its own.
 */
package com.belvarel.soco.ui.promocategory.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.banner.BannerUrlNew
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.promocategory.PromoCategory
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.ui.promocategory.repository.CategoryPromoApiRepository
import com.belvarel.soco.utils.Resource

class CategoryPromoViewModel : ViewModel() {

    /**
     * Repository references are taken once, when the view model is built. Category details,
     * product highlights and special promo vouchers go to this repository.
     */
    private val repository = CategoryPromoApiRepository.instanceCategoryPromoApiRepository
    /**
     * Handles both brand and skincare-concern product lists, plus their counts.
     */
    private val brandRepository = BrandAboutFragmentApiRepository.instanceBrandAboutFragmentApiRepository
    /**
     * Used here only for the cart count.
     */
    private val repositoryProductDetail = ProductDetailApiRepository.instanceProductDetailApiRepository

    fun getCategoryDetails(categoryId : String): MutableLiveData<BannerUrlNew?> {

        return repository.getCategoryDetails(categoryId)
    }


    /**
     * The filter map is passed through unchanged. Its keys and values are whatever the brand
     * repository expects.
     */
    fun getAllBrandProduct(map: HashMap<String,String>):MutableLiveData<Resource<List<Product>>>{
        return brandRepository.getAllBrandProduct(map)

    }
    /**
     * Count request that pairs with getAllBrandProduct. It takes the same kind of filter map, so
     * callers usually pass the same map to both.
     */
    internal fun getAllBrandProductCount(map: HashMap<String,String>): MutableLiveData<Resource<Int>> {
        return brandRepository.getAllBrandProductCount(map)

    }
    /**
     * The token is read from the app's preference helper on every call, so a login or logout
     * between calls changes which token is sent.
     */
    fun getCartCount(): MutableLiveData<Resource<Int?>> {
        return repositoryProductDetail.getCartCount(
                BaseApplication.getPrefHelper().getToken()
        )
    }
    fun getAllSkincareConcernProduct(map: HashMap<String,String>):MutableLiveData<Resource<List<Product>>>{
        return brandRepository.getAllSkincareConcernProduct(map)

    }
    internal fun getAllSkincareConcernProductCount(map: HashMap<String,String>): MutableLiveData<Resource<Int>> {
        return brandRepository.getAllSkincareConcernProductCount(map)

    }

    fun getProductHighLights(categoryId : String):MutableLiveData<PromoCategory?>{
        return repository.getProductHighLights(categoryId)

    }

    /**
     * The voucher list inside the Resource is nullable, so observers must handle a null list
     * separately from an empty one.
     */
    fun getSpecialPromoVoucher(categoryId : String):MutableLiveData<Resource<List<ProductVoucher>?>>{

        return repository.getSpecialPromoVoucher(categoryId)
    }


}
