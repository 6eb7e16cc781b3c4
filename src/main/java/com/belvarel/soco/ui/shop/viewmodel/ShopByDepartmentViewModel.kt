/*
 * Supplies a department or category page: category details by slug, main and small banners,
 * product lists, new arrivals, promo vouchers, departments and product counts. Nearly every method
 * forwards to the department repository or the brand repository and returns its LiveData. The one
 * piece of held state is the e-gift-card LiveData. fetchEGiftCards must run before
 * getEGiftCardLiveData, because fetching replaces the stored object rather than posting a value
 * into it.
 */
package com.belvarel.soco.ui.shop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.model.banner.BannerUrlNew
import com.belvarel.soco.model.banner.CategoryBanner
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.respository.BrandAboutFragmentApiRepository
import com.belvarel.soco.ui.shop.apirepository.ShopByDepartmentApiRepository
import com.belvarel.soco.utils.Resource
import java.util.HashMap

class ShopByDepartmentViewModel : ViewModel() {
    /**
     * This starts as an empty MutableLiveData that the shown code never gives a value.
     * fetchEGiftCards swaps in the repository's LiveData, so an observer of the earlier object
     * sees no update.
     */
    private var eGiftCards: MutableLiveData<Resource<List<Product>>> = MutableLiveData()
    private val repository: ShopByDepartmentApiRepository =
        ShopByDepartmentApiRepository.instanceShopByDepartmentApiRepository

    private val brandRepository: BrandAboutFragmentApiRepository =
            BrandAboutFragmentApiRepository.instanceBrandAboutFragmentApiRepository

    fun getCategoriesDetailsFromSlugName(slug: String): MutableLiveData<DepartmentPojo> {
        return repository.getCategoriesDetailsFromSlugName(slug)
    }

    fun getCategoryMainBanner(slug: String): MutableLiveData<Resource<ShopPromotion>> {
        return repository.getCategoryMainBanner(slug)
    }

    fun getCategoryMiniTinyBanner(categoryId: String): MutableLiveData<Resource<CategoryBanner>> {
        return repository.getCategoryMiniTinyBanner(categoryId)
    }

    // new api banner
    fun getBannerUrl(departmentId: String): MutableLiveData<BannerUrlNew> {
        return repository.getBannerUrl(departmentId)
    }

    fun getCartCount(): MutableLiveData<Resource<Int>> {
        // The stored token is read at each call. This version returns Resource<Int> from the
        // department repository, while the other view models return Resource<Int?>.
        return repository.getCartCount(BaseApplication.getPrefHelper().token)
    }

    fun getAllBrandProductCount(map: HashMap<String, String>): MutableLiveData<Resource<Int>> {
        return brandRepository.getAllBrandProductCount(map)
    }

    /**
     * This overload of getCategoryMiniTinyBanner also forwards a query map to the repository.
     */
    fun getCategoryMiniTinyBanner(categoryId: String, map: HashMap<String, String>): MutableLiveData<Resource<CategoryBanner>> {
        return repository.getCategoryMiniTinyBanner(categoryId, map)
    }

    fun getProductsForReview(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        return repository.getProductsForReview(map)
    }

    fun getProducts(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        return repository.getProducts(map)
    }

    fun getNewArrivalProduct(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        return repository.getNewArrivalProduct(map)
    }

    fun getSpecialPromoVoucher(categoryId: String): MutableLiveData<Resource<List<ProductVoucher>>> {
        return repository.getSpecialPromoVoucher(categoryId)
    }

    // get department data
    fun getDepartments(map: HashMap<String, String>): MutableLiveData<DepartmentPojo> {
        return repository.getDepartments(map)
    }

    fun getDepartmentForReview(departmentId: String): MutableLiveData<List<CategorySocoBrand>> {
        return repository.getDepartmentForReview(departmentId)
    }

    fun getCategoriesDetails(slug: String): MutableLiveData<Resource<List<CategorySocoBrand>>> {
        return brandRepository.getCategoriesDetails(slug)
    }

    fun fetchEGiftCards(children: Children?) {
        val filter = HashMap<String, String>()
        // For a child with id 42 the filter becomes {"categories.id":{"$in":["42"]}}. With a null
        // child, Kotlin's string concatenation puts the text null in place of the id.
        val filterValue =
            "{\"categories.id\":{\"\$in\":[\"" + children?.id + "\"]}}"

        filter["filter"] = filterValue
        // Together with skip 0, this asks for the first page of at most 10 products.
        filter["limit"] = "10"
        filter["skip"] = "0"
        // fire the API
        eGiftCards = repository.getEGiftCardProducts(filter)

    }

    /**
     * Returns the LiveData stored by the most recent fetchEGiftCards call, or the initial empty
     * one if no fetch has run, so callers should observe it after fetching.
     */
    fun getEGiftCardLiveData(): LiveData<Resource<List<Product>>> {
        return eGiftCards
    }
}
