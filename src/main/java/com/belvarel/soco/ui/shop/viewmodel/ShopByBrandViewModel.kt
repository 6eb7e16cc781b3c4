/*
 * Serves the brand pages' data: brands listed by letter or country, featured brands, category
 * children, product lists and counts, recommendations, reviews, the user record and the
 * beauty-profile banner. Most methods forward their arguments to one of eight repositories and
 * return the LiveData it gives back. Three methods build a fixed query map first and all send it
 * through the same getAllBrandsLettersData call, so they share one result type. Apart from the
 * repository references, the view model holds no state.
 */
package com.belvarel.soco.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.BrandLinkedTreeMap
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CloseBeautyProfileBannerRequest
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.ShowBannerPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.respository.AllProductFragmentApiRepository
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.respository.ShopBannerRepository
import com.belvarel.soco.respository.SocoUserApiRepository
import com.belvarel.soco.ui.home.apirepository.SocoHomeApiRepository
import com.belvarel.soco.ui.shop.apirepository.ShopByBrandApiRepository
import com.belvarel.soco.ui.shop.apirepository.ShopByDepartmentApiRepository
import com.belvarel.soco.utils.Resource
import java.util.ArrayList
import java.util.HashMap

class ShopByBrandViewModel : ViewModel() {

    /**
     * Each repository is read from its class's static instance property once, when the view model
     * is built.
     */
    private val repository: ShopByBrandApiRepository =
        ShopByBrandApiRepository.instanceShopByBrandApiRepository
    private val repositoryProductDetail: ProductDetailApiRepository =
        ProductDetailApiRepository.instanceProductDetailApiRepository
    private var shopRepository: ShopBannerRepository =
        ShopBannerRepository.instanceShopBannerRepository
    private val repositoryHome: SocoHomeApiRepository =
        SocoHomeApiRepository.getInstanceSocoHomeApiRepository()
    private val brandRepository: BrandAboutFragmentApiRepository =
        BrandAboutFragmentApiRepository.instanceBrandAboutFragmentApiRepository
    private val shopByDepartmentApiRepository: ShopByDepartmentApiRepository =
        ShopByDepartmentApiRepository.instanceShopByDepartmentApiRepository
    private val allProductFragmentApiRepository: AllProductFragmentApiRepository =
            AllProductFragmentApiRepository.instanceBrandAboutFragmentApiRepository
    private val repositorySocoUser: SocoUserApiRepository = SocoUserApiRepository.instanceSocoUserApiRepository

    fun hitBeautyProfileBannerApi(userId: String): MutableLiveData<Resource<ShowBannerPojo>> {
        return repository.showBeautyProfileBannerAPi(userId)
    }

    /**
     * This only reaches the brand repository, so calls started through the other seven
     * repositories are not affected by this method.
     */
    fun closeAllNetworkCalls() {
        repository.closeAllNetworkCalls()
    }

    internal fun getUserData(): MutableLiveData<UserPojoNew> {
        return repositorySocoUser.getUserData()
    }

    fun closeBeautyProfileBannerApi(
        userId: String,
        closeBeautyProfileBannerRequest: CloseBeautyProfileBannerRequest
    ): MutableLiveData<Resource<ShowBannerPojo>> {
        return repository.hitCloseBannerAPi(userId, closeBeautyProfileBannerRequest)
    }

    fun getAllBrandsLettersData(isReview: Boolean): MutableLiveData<Resource<BrandLinkedTreeMap>> {
        val filter = HashMap<String, String>()
        // With isReview true the filter is {"is_active_in_review":true}; otherwise it is
        // {"is_active_in_sociolla":true}. The flag picks which active set of brands comes back.
        filter["filter"] = if (isReview) "{\"is_active_in_review\":true}" else "{\"is_active_in_sociolla\":true}"
        filter["fields"] = "name,logo,slug,country,country_tag_id,flag,available_for_sociolla"
        // The query asks for at most 100 brands ordered by name, and nothing here asks for later
        // pages.
        filter["limit"] = "100"
        filter["sort"] = "name"
        return repository.getAllBrandsLettersData(filter)
    }

    fun getAllBrandsLettersDataAPI(): MutableLiveData<Resource<BrandLinkedTreeMap>> {
        val filter = HashMap<String, String>()
        // This uses the same limit and sort as getAllBrandsLettersData but sends no filter key, so
        // no active flag is requested, and the fields list leaves out available_for_sociolla.
        filter["fields"] = "name,logo,slug,country,country_tag_id,flag"
        filter["limit"] = "100"
        filter["sort"] = "name"
        return repository.getAllBrandsLettersData(filter)
    }

    fun getBrands(keyword: String, skip: Int, isReview: Boolean, isComingFromSearch: Boolean = false, countryTagId: Int = -1): MutableLiveData<Resource<BrandLinkedTreeMap>> {
        // The default values false and -1 are passed on unchanged, and the repository decides what
        // they mean.
        return repository.getBrands(keyword, skip, isReview, isComingFromSearch, countryTagId)
    }

    fun getAllChildOfCategory(categoryId: String): MutableLiveData<Resource<CategorySocoBrand>> {
        return shopRepository.getAllChildOfCategory(categoryId)
    }

    fun getFeaturedBrandApi(departmentId: String): MutableLiveData<Resource<List<ShopBrand>>> {
        return shopRepository.getFeaturedBrandApi(departmentId)
    }

    fun getAllBrandProductCount(map: HashMap<String, String>): MutableLiveData<Resource<Int>> {
        return brandRepository.getAllBrandProductCount(map)
    }

    fun getCartCount(): MutableLiveData<Resource<Int?>> {
        // The stored token is read at each call and passed to the product-detail repository.
        return repositoryProductDetail.getCartCount(BaseApplication.getPrefHelper().token)
    }

    fun getProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        return shopByDepartmentApiRepository.getProducts(map)
    }

    fun getBrandsLetters(isReview: Boolean, countryTagId: Int): MutableLiveData<Resource<BrandLinkedTreeMap>> {
        return repository.getBrandLetter(isReview)
    }

    fun getCountryLettersData(): MutableLiveData<Resource<BrandLinkedTreeMap>> {
        val filter = HashMap<String, String>()
        // This requests each brand's origin country and flag, grouped and sorted by
        // origins.country, so the result is ordered by country rather than by brand name. The 100
        // limit still applies.
        filter["fields"] = "name,logo,slug,origins.country,origins.flag"
        filter["filter"] = "{\"group_by_country\":true}"
        filter["sort"] = "origins.country"
        filter["limit"] = "100"
        return repository.getAllBrandsLettersData(filter)
    }

    fun getBrandAlphabet(isReview: Boolean, countryTagId: Int): MutableLiveData<Resource<BrandLinkedTreeMap>> {
        return repository.getBrandAlphabet(isReview, countryTagId)
    }


    // get brand by product
    fun getBrandByProduct(
        productId: String,
        countryTagId: Int = -1
    ): MutableLiveData<Resource<List<ManufacturerPojo>>> {
        return repository.getBrandsByDept(productId, countryTagId)
    }

    // get trending in soco
    fun getTrendingInSoco(departmentId: String): MutableLiveData<Resource<ArrayList<Product>>> {
        // This is backed by the home repository's getHaveYouTried query for the given department.
        return repositoryHome.getHaveYouTried(departmentId)
    }


    fun getYouMightTheseLove(departmentId: String): MutableLiveData<Resource<ArrayList<Product>>> {
        return repositoryHome.getYouMightLove(departmentId)
    }

    fun featuredBrandSection(): MutableLiveData<Resource<List<ShopBrand>>> {
        return shopRepository.getFeaturedBrandSection()
    }

    fun getMostPopularReviewed(id: String): MutableLiveData<Resource<List<ReviewModel>>> {
        return allProductFragmentApiRepository.getMostPopularReviewed(id)
    }
}
