/*
 * Serves the brand detail screens by forwarding each request to one of two repository singletons
 * and returning that repository's LiveData unchanged. The ViewModel keeps no state beyond the two
 * repository references, so observers see exactly what the repository posts. Most results come
 * wrapped in Resource, while categories come back as a plain list.
 */
package com.belvarel.soco.ui.helper.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.respository.AllProductFragmentApiRepository
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class BrandDetailViewModel : ViewModel() {
    /**
     * Handles the product lists and review calls; the reference is taken once, when the ViewModel
     * is constructed.
     */
    private val repository: AllProductFragmentApiRepository =
        AllProductFragmentApiRepository.instanceBrandAboutFragmentApiRepository
    /**
     * Handles brand information, categories, brand product listings and the cart count.
     */
    private val repositoryAboutBrand: BrandAboutFragmentApiRepository =
        BrandAboutFragmentApiRepository.instanceBrandAboutFragmentApiRepository


    fun getMostReviewedProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> =
        repository.getMostReviewedProducts(map)


    fun getWhatsNewProduct(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> =
        repository.getWhatsNewProduct(map)

    fun getRecommendedProducts(
        id: String,
        map: HashMap<String, String>
    ): MutableLiveData<Resource<List<Product>>> =
        repository.getRecommendedProducts(id, map)

    fun getBrandPopularReview(productId: String): MutableLiveData<Resource<List<ReviewModel>>> =
        repository.getBrandPopularReview(productId)

    /**
     * Reads the token from BaseApplication.prefHelper at call time, so each call uses whatever
     * token is stored at that moment.
     */
    fun getCartCount(): MutableLiveData<Resource<Int>> =
        repositoryAboutBrand.getCartCount(BaseApplication.prefHelper.token)


    /**
     * Categories come as a bare list without the Resource wrapper, so callers get no loading or
     * error status here.
     */
    internal fun getCategories(map: HashMap<String, String>): MutableLiveData<List<CategorySocoBrand>> =
        repositoryAboutBrand.getCategories(map)

    /**
     * Delegates to getAllBrandProduct2, and the count below goes to getAllBrandProductCount2, both
     * taking the same filter map.
     */
    internal fun getAllBrandProduct(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> =
        repositoryAboutBrand.getAllBrandProduct2(map)

    internal fun getAllBrandProductCount(map: HashMap<String, String>): MutableLiveData<Resource<Int>> =
        repositoryAboutBrand.getAllBrandProductCount2(map)

    internal fun getBrandDetails(map: HashMap<String, String>): MutableLiveData<Resource<List<ManufacturerPojo>>> =
        repositoryAboutBrand.getBrandDetails(map)

    internal fun getAboutBrand(
        brandId: String,
        map: HashMap<String, String>
    ): MutableLiveData<Resource<ManufacturerPojo>> =
        repositoryAboutBrand.getAboutBrand(brandId, map)
}
