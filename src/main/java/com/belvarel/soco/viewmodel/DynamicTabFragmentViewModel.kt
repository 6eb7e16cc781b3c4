/*
 * Loads one product tab of a shop screen: popular category products, hot products or best sellers,
 * chosen by the from string given to init. With a network connection, init asks the API repository
 * for the tab's data and swaps the matching LiveData field for the one the repository returns;
 * without one, getOfflineData fills the existing field from the offline repository. Callers must
 * call the three-argument init before taking a tab's LiveData from its getter, or they may hold an
 * object that is later replaced. The featured tab and revamped best seller calls need only a
 * repository, which either init sets.
 */
package com.belvarel.soco.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.DynamicTabApiRepository
import com.belvarel.soco.apiRepository.DynamicTabOfflineRepository
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class DynamicTabFragmentViewModel : ViewModel() {

    private lateinit var repository: DynamicTabApiRepository

    private lateinit var categoryId: String
    private lateinit var from: String

    /**
     * Starts as an empty LiveData so the getters and offline loading have an object to return or
     * set before any API result.
     */
    private var hotProductsList: MutableLiveData<OnlyDataListMeta<Product, CodeMessagePojo>> =
        MutableLiveData()
    private var bestSellerList: MutableLiveData<OnlyDataListMeta<Product, CodeMessagePojo>> =
        MutableLiveData()
    private var popularTabList: MutableLiveData<List<Product>> = MutableLiveData()

    private lateinit var ctx : Context

    private val offlineRepository = DynamicTabOfflineRepository()

    internal fun init(
        ctx: Context,
        categoryId: String,
        from: String
    ) {
        repository = DynamicTabApiRepository()
        this.categoryId = categoryId
        this.from = from
        this.ctx = ctx

        apiCall()

    }

    /**
     * Sets only the repository, leaving ctx, categoryId and from uninitialised, so apiCall and
     * getOfflineData would throw after this variant alone.
     */
    internal fun init(
    ) {
        repository = DynamicTabApiRepository()
    }

    /**
     * Example: with from = HOT_PRODUCTS and a connection, hotProductsList becomes the LiveData
     * from getBestData(categoryId); any other value than the two named ones, such as an empty
     * string, fills bestSellerList. Offline, nothing is fetched and the fields stay as they were.
     */
    private fun apiCall() {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            if (from == "POPULAR_CATEGORIES_TAB") {
                popularTabList = repository.getPopularTabData(categoryId)
            } else if (from == "HOT_PRODUCTS") {
                hotProductsList = repository.getBestData(categoryId)
            } else {
                bestSellerList = repository.getBestData(categoryId)
            }
        }
    }

    internal fun getOfflineData(key: String) {
        // Runs only when offline, mirroring apiCall, so the offline repository is never consulted
        // while a connection is up.
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            // An empty key leaves all three lists untouched.
            if (key.isEmpty()) return
            if (from == "POPULAR_CATEGORIES_TAB") {
                // Uses setValue on the existing LiveData, so this must run on the main thread, and
                // observers already attached receive the data.
                popularTabList.value = offlineRepository.getPopularProducts(key)
            } else if (from == "HOT_PRODUCTS") {
                hotProductsList.value = offlineRepository.getHotProductsOffline(key)
            } else {
                bestSellerList.value = offlineRepository.getBestSellerProductOffline(key)
            }
        }
    }

    internal fun getPopularTabData(): MutableLiveData<List<Product>> {
        return popularTabList
    }

    internal fun getHotProductsData(): MutableLiveData<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return hotProductsList
    }

    internal fun getBestProductsData(): MutableLiveData<OnlyDataListMeta<Product, CodeMessagePojo>> {
        return bestSellerList
    }

    internal fun getFeaturedProducttabDetail(
        pageValue: Int,
        tabName: String
    ): MutableLiveData<Resource<List<FeaturedProductPojo>>> {
        return repository.shopFeaturedProductTabDetail(pageValue, tabName)
    }

    internal fun getBestSellerRevamp(map: HashMap<String, String>): MutableLiveData<Resource<List<Product>>> {
        return repository.getBestDataRevamp(map)
    }
}
