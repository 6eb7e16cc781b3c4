/*
 * Gives the global search screen one entry point to three API repositories. Each method forwards
 * to a repository call and hands back the MutableLiveData that call returns, so the screen
 * observes results rather than receiving values directly. The four nullable fields are plain
 * holders for trending, recent-search, initial tab and promotion data that are set from outside;
 * no method in this class reads or writes them.
 */
package com.belvarel.soco.globalsearch.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.shop_global_search.InitialTabListData
import com.belvarel.soco.model.shop_global_search.SearchedTabListData
import com.belvarel.soco.model.shop_global_search.TextSuggestions
import com.belvarel.soco.model.suggestion.ProductsSuggestion
import com.belvarel.soco.ui.globalsearch.apirepository.GlobalSearchApiRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class ShopGlobalSearchViewModel : ViewModel() {

    var trendingData: List<String>? = null
    var recentlySearchedData: List<SearchKeyword>? = null
    var initialTabListData: InitialTabListData? = null
    var initialPromoData: List<ShopPromotion>? = null
    /**
     * Each repository is taken from its static instance property or factory once, when the view
     * model is built.
     */
    private val repository: GlobalSearchApiRepository =
        GlobalSearchApiRepository.instanceGlobalSearchApiRepository
    private val productDeatailRepository: ProductDetailApiRepository =
        ProductDetailApiRepository.instanceProductDetailApiRepository
    private val repositorySearchTab: SearchTabApiRepository =
        SearchTabApiRepository.newInstance()

    internal fun getTrending(): MutableLiveData<List<String>> {
        return repository.getTrending()
    }

    internal fun getRecentlySearchedKeywords(): MutableLiveData<List<SearchKeyword>> {
        return repository.getRecentlySearchedKeywords()
    }

    internal fun getInitialTabListData(): MutableLiveData<InitialTabListData> {
        return repository.getInitialTabListData()
    }

    internal fun getSearchedTabListData(text: String): MutableLiveData<SearchedTabListData> {
        return repository.getSearchedTabListData(text)
    }

    internal fun clearSearchHistory(): MutableLiveData<List<SearchKeyword>> {
        return repository.clearSearchHistory()
    }

    internal fun getTextSuggestion(map: HashMap<String, String>): MutableLiveData<TextSuggestions> {
        return repository.getTextSuggestion(map)
    }

    internal fun getSuggestionBrands(map: HashMap<String, String>): MutableLiveData<Resource<ProductsSuggestion>> {
        return repository.getSuggestionBrands(map)
    }

    internal fun getSuggestionBrandsResult(map: HashMap<String, String>): MutableLiveData<Resource<ProductsSuggestion>> {
        return repository.getSuggestionBrandsResult(map)
    }

    internal fun getCartCount(): MutableLiveData<Resource<Int?>> {
        // The token is read from the app preference helper on every call, so a changed login is
        // used by the next request.
        return productDeatailRepository.getCartCount(BaseApplication.getPrefHelper().token)
    }

    internal fun removeKeyword(id: String): MutableLiveData<SearchKeyword?> {
        return repositorySearchTab.removeKeyword(id)
    }

    internal fun getPromoSearch(): MutableLiveData<Resource<AllBannerData>> {
        return repositorySearchTab.allBannersData
    }

    /**
     * Builds a SearchHistoryPost from the keyword, entity type and optional entity id, which is
     * sent as null when left out. Unlike the other calls, this goes through a static member of
     * SearchTabApiRepository rather than the held instance.
     */
    internal fun saveSearchedData(
        keyword: String?,
        entityType: String?,
        entityId: String? = null
    ): MutableLiveData<OnlySuccess?> {
        val dataPost = SearchHistoryPost(keyword, entityType, entityId)
        return SearchTabApiRepository.saveSearchedData(dataPost)
    }
}
