/*
 * Forwards search suggestion, skin-concern tag, product-count and best-seller tab requests to a
 * search repository and a shop banner repository, returning each repository's LiveData as it
 * comes. Nothing is stored or changed here, so the query, sort, filter, skip and limit that a
 * caller passes are exactly what reach the repository.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.SkinConcernTagPojo
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.shop_global_search.TextSuggestions
import com.belvarel.soco.model.suggestion.ContentsSuggestion
import com.belvarel.soco.model.suggestion.ProductsSuggestion
import com.belvarel.soco.model.suggestion.UsersSuggestion
import com.belvarel.soco.respository.ShopBannerRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class SearchTabViewModel : ViewModel() {

    /**
     * The search repository comes from newInstance and the shop repository from its getInstance
     * accessor; only getOurTabs uses the shop one.
     */
    private val repository: SearchTabApiRepository = SearchTabApiRepository.newInstance()
    private val shopRepository: ShopBannerRepository = ShopBannerRepository.getInstanceShopBannerRepository()
    /**
     * Products and brands take the same arguments and both return ProductsSuggestion; the LiveData
     * and the Resource inside it may each be null.
     */
    internal fun getSuggestionProducts(query: String, sort: String, globalSearchFilter: DepartmentFilterPojo, productResultSkip: Int, limit: Int): MutableLiveData<Resource<ProductsSuggestion?>?> {
        return repository.getSuggestionProducts(query, sort, globalSearchFilter, productResultSkip, limit)
    }

    internal fun getTextSuggestion(query: String): MutableLiveData<TextSuggestions?> {
        return repository.getTextSuggestion(query)
    }

    internal fun getSuggestionBrands(query: String, sort: String, globalSearchFilter: DepartmentFilterPojo, productResultSkip: Int, limit: Int): MutableLiveData<Resource<ProductsSuggestion?>?> {
        return repository.getSuggestionBrands(query, sort, globalSearchFilter, productResultSkip, limit)
    }

    internal fun getSuggestedSkinConcernTag(keyword: String): MutableLiveData<List<SkinConcernTagPojo>?> {
        return repository.getSuggestedSkinConcernTag(keyword)
    }

    internal fun getSuggestionContents(map: HashMap<String, String>): MutableLiveData<Resource<ContentsSuggestion?>?> {
        return repository.getSuggestionContents(map)
    }

    /**
     * Users page with their own skip plus a dataType code, both passed on unchanged.
     */
    internal fun getSuggestionUsers(query: String, productUserSkip: Int,  dataType: Int): MutableLiveData<Resource<UsersSuggestion?>?> {
        return repository.getSuggestionUsers(query, productUserSkip, dataType)
    }

    internal fun getOurTabs(): LiveData<OnlyDataList<BestSellerPojoData>> {
        return shopRepository.shopBestSellerTabNew()
    }

    /**
     * The returned LiveData itself is nullable, so callers must check it before observing.
     */
    internal fun fetchProductCount(query: String, availableForOrder: Boolean): MutableLiveData<Int>? {
        return repository.fetchProductCount(query, availableForOrder)
    }


}
