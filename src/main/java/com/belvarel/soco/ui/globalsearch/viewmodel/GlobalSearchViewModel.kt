/*
 * Gathers data for the global search screen: each getter passes its call to one of three
 * repositories and returns that repository's LiveData without changing it. The three public lists
 * start empty, and nothing in this class writes to them. Because they belong to a ViewModel, they
 * last as long as the view model does, so a screen that fills them can use them again after it is
 * recreated.
 */
package com.belvarel.soco.ui.globalsearch.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.SkinConcernTagPojo
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.globalsearch.apirepository.GlobalSearchApiRepository
import com.belvarel.soco.utils.Resource

class GlobalSearchViewModel : ViewModel() {
    private val repository = GlobalSearchApiRepository.instanceGlobalSearchApiRepository
    private val repositorySearchTab = SearchTabApiRepository.newInstance()
    private val productDetailRepository = ProductDetailApiRepository.instanceProductDetailApiRepository
    /**
     * Each of these is a var holding a mutable list, so callers can either replace the whole list
     * or change it in place.
     */
    var trendingSearchList: ArrayList<String> = ArrayList()
    var popularProductList: ArrayList<Product> = ArrayList()
    var popularBrandList: ArrayList<Brands> = ArrayList()

    internal fun getPopularProducts(): MutableLiveData<Resource<List<Product>>> {
        return repository.getPopularProductsAsync()
    }

    /**
     * Reads the token from the application's preference helper each time this is called, so every
     * call uses whichever token is stored at that moment.
     */
    fun getCartCount(): MutableLiveData<Resource<Int?>> {
        return productDetailRepository.getCartCount(BaseApplication.getPrefHelper().getToken())
    }

    internal fun getRecentlySearchedKeywords(): MutableLiveData<List<SearchKeyword>> {
        return repository.getRecentlySearchedKeywords()
    }

    internal fun getPopularBrands(): MutableLiveData<List<Brands>> {
        return repository.getPopularBrands()
    }

    /**
     * Returns a LiveData of keywords rather than a success flag, so callers watch it the same way
     * as the recent-keywords result.
     */
    internal fun clearSearchHistory(): MutableLiveData<List<SearchKeyword>> {
        return repository.clearSearchHistory()
    }

    internal fun getTrending(): MutableLiveData<List<String>> {
        return repository.getTrending()
    }

    internal fun getSkinConcernTag(): MutableLiveData<List<SkinConcernTagPojo>?> {
        return repositorySearchTab.getSkinConcernTag()
    }

    internal fun getRecentlyViewedProducts(): MutableLiveData<List<Product>?> {
        return repositorySearchTab.getDataForRecentProducts()
    }

    /**
     * The id goes to the search tab repository unchanged, and the keyword it emits may be null.
     */
    internal fun removeKeyword(id: String): MutableLiveData<SearchKeyword?> {
        return repositorySearchTab.removeKeyword(id)
    }
}
