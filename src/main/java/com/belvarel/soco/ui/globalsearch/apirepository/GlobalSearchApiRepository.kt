/*
 * Fetches global-search data from the server and hands each result to the UI through LiveData.
 * Every method creates a fresh MutableLiveData and, where needed, fills a map of filter, sort,
 * limit, skip or fields strings. It then passes a TimelineRequest call and a ServerInterface
 * callback to BaseApplication.doServerCall. The LiveData is returned at once and gets a value only
 * when one of the three callbacks runs, so callers must observe it rather than read it.
 * Plain-typed results signal failure with null, while Resource-typed ones carry an error message;
 * one shared instance is reached through the companion object.
 */
package com.belvarel.soco.ui.globalsearch.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.shop_global_search.InitialTabListData
import com.belvarel.soco.model.shop_global_search.SearchedTabListData
import com.belvarel.soco.model.shop_global_search.TextSuggestions
import com.belvarel.soco.model.suggestion.ProductsSuggestion
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource
import org.json.JSONObject

/**
 * Holds no fields, so calls made through the shared instance do not affect each other; each call
 * owns the LiveData it returns.
 */
class GlobalSearchApiRepository {

    companion object {
        /**
         * Reading HOLDER.INSTANCE directly yields the same object as this property, because both
         * end at the one value initialised inside HOLDER.
         */
        val instanceGlobalSearchApiRepository: GlobalSearchApiRepository by lazy {
            HOLDER.INSTANCE
        }
    }

    // To not create instance of class singleton unless we are calling its instance invoking instanceGlobalSearchApiRepository.
    object HOLDER {
        val INSTANCE = GlobalSearchApiRepository()
    }

    /**
     * Publishes whatever keyword list the server sends back after clearing, which may be empty or
     * non-empty; a failure and a response with null data both post null.
     */
    internal fun clearSearchHistory(): MutableLiveData<List<SearchKeyword>> {
        val keywordRes: MutableLiveData<List<SearchKeyword>> = MutableLiveData()
        BaseApplication.doServerCall({
            TimelineRequest.clearSearchHistory()
        }, object : ServerInterface<OnlyDataList<SearchKeyword>> {
            override fun onCustomError(apiError: ApiError) {
                // Assigning value uses setValue, which LiveData allows only on the main thread, so
                // doServerCall must deliver these callbacks there.
                keywordRes.value = null
            }

            override fun onSuccess(t: OnlyDataList<SearchKeyword>) {
                keywordRes.value = t.data
            }

            override fun onError(e: Throwable) {
                keywordRes.value = null
            }
        })
        return keywordRes
    }

    internal fun getInitialTabListData(): MutableLiveData<InitialTabListData> {
        // One request asks for both the new_exclusive and trending types; the JSON is escaped by
        // hand, so any edit must keep every inner quote escaped.
        var params =
            hashMapOf("filter" to "{\"types\": [\"new_exclusive\", \"trending\"], \"is_active_in_sociolla\":true}")
        var listDatas: MutableLiveData<InitialTabListData> = MutableLiveData()
        BaseApplication.doServerCall({
            TimelineRequest.getInitialTabListData(params)
        }, object : ServerInterface<OnlyData<InitialTabListData>> {
            override fun onCustomError(apiError: ApiError) {
                listDatas.value = null
            }

            override fun onSuccess(t: OnlyData<InitialTabListData>) {
                listDatas.value = t.data
            }

            override fun onError(e: Throwable) {
                listDatas.value = null
            }
        })
        return listDatas
    }

    internal fun getPopularBrands(): MutableLiveData<List<Brands>> {
        val brandsRes: MutableLiveData<List<Brands>> = MutableLiveData()
        val param = HashMap<String, String>()
        // The raw string lets the JSON be written without escapes; only featured brands are
        // requested.
        param.put("filter", """{"is_featured":true}""")
        // Brands come back ordered by featured_position; with limit 5, at most five are shown.
        param["sort"] = "featured_position"
        // The comma-separated fields limit each brand to the attributes the search screen reads.
        param["fields"] =
            "name,logo,slug,country,country_tag_id,flag,available_for_sociolla"
        param["limit"] = "5"
        BaseApplication.doServerCall({
            TimelineRequest.getPopularBrands(param)
        }, object : ServerInterface<OnlyDataList<Brands>> {
            override fun onCustomError(apiError: ApiError) {
                brandsRes.value = null
            }

            override fun onSuccess(t: OnlyDataList<Brands>) {
                brandsRes.value = t.data
            }

            override fun onError(e: Throwable) {
                brandsRes.value = null
            }
        })
        return brandsRes
    }

    internal fun getPopularProductsAsync(): MutableLiveData<Resource<List<Product>>> {
        val popularProductsRes = MutableLiveData<Resource<List<Product>>>()
        val param = HashMap<String, String>()

        // The country setting picks the applicable_for value; the \$ escape stops Kotlin from
        // treating $in as a string template, so the server receives a literal "$in" key.
        if (BaseApplication.prefHelper.isCountryVN()){
            param["filter"] = "{\"applicable_for\":{\"\$in\":[\"sociolla_vn\"]}}"
        }else{
            param["filter"] = "{\"applicable_for\":{\"\$in\":[\"sociolla\"]}}"
        }
        param["limit"] = "5"
        param["skip"] = "0"
        // These fields are separated by spaces, unlike the comma list in getPopularBrands; each
        // string is sent exactly as written.
        param["fields"] =
            "id name brand images review_stats total_reviews default_category"
        BaseApplication.doServerCall({
            TimelineRequest.getPopularProductsAsync(param)
        }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onCustomError(apiError: ApiError) {
                // Server-reported errors keep the ApiError message, while failures reaching
                // onError get the fixed generic text.
                popularProductsRes.value =
                    Resource.error(apiError.message, null)
            }

            override fun onSuccess(t: OnlyDataList<Product>) {
                // Null data becomes an error with the generic message; an empty list still counts
                // as success, so observers must handle an empty result themselves.
                t.data?.let { data ->
                    popularProductsRes.value =
                        Resource.success(data)
                } ?: let {
                    popularProductsRes.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onError(e: Throwable) {
                popularProductsRes.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return popularProductsRes
    }


    /**
     * Pages through reviewed, active products; limit is both the page size and the step between
     * pages, and pageValue counts from zero, so page 0 starts at skip 0.
     */
    internal fun getPopularProductsRecommendationAsync(
        pageValue: Int,
        limit : Int
    ): MutableLiveData<Resource<List<Product>>> {
        val popularProductsRes1 = MutableLiveData<Resource<List<Product>>>()
        val param = HashMap<String, String>()
        param["filter"] = """{"is_active_in_review":true,"is_reviewed":true,"is_active":true}"""
        param["sort"] = "-is_in_stock"
        // Converting limit to text here keeps the page size and the skip arithmetic below in step.
        param["limit"] = limit.toString()
        // Skip advances by limit per page, so with limit 5 pageValue 2 gives skip 10.
        param["skip"] = "" + (pageValue * limit)
        BaseApplication.doServerCall({
            TimelineRequest.getPopularProductsRecommendationAsync(param)
        }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onCustomError(apiError: ApiError) {
                popularProductsRes1.value =
                    Resource.error(apiError.message, null)
            }

            // Same null-versus-empty rule as getPopularProductsAsync: only missing data is turned
            // into an error.
            override fun onSuccess(t: OnlyDataList<Product>) {
                t.data?.let { data ->
                    popularProductsRes1.value =
                        Resource.success(data)
                } ?: let {
                    popularProductsRes1.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onError(e: Throwable) {
                popularProductsRes1.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return popularProductsRes1
    }


    internal fun getRecentlySearchedKeywords(): MutableLiveData<List<SearchKeyword>> {
        val keywordRes: MutableLiveData<List<SearchKeyword>> = MutableLiveData()
        val param = HashMap<String, String>()
        // Lists at most 5 past keywords saved with source_from android, returning only the keyword
        // field.
        param["filter"] = """{"source_from":"android"}"""
        param["limit"] = "5"
        param["fields"] = "keyword"
        BaseApplication.doServerCall({
            TimelineRequest.getRecentlySearchedKeywords(param)
        }, object : ServerInterface<OnlyDataList<SearchKeyword>> {
            override fun onCustomError(apiError: ApiError) {
                keywordRes.value = null
            }

            override fun onSuccess(t: OnlyDataList<SearchKeyword>) {
                keywordRes.value = t.data
            }

            override fun onError(e: Throwable) {
                keywordRes.value = null
            }
        })
        return keywordRes
    }

    /**
     * JSONObject.quote also adds the surrounding quotes and escapes backslashes, so the text ab"c
     * is inserted as "ab\"c" and the filter stays one valid object.
     */
    internal fun getSearchedTabListData(text: String): MutableLiveData<SearchedTabListData> {
        val param :HashMap<String,String> = HashMap()
        // The keyword is quoted so that quotes in the search text keep the filter valid JSON
        param["filter"] = "{\"keyword\": ${JSONObject.quote(text)}, \"is_active_in_sociolla\":true}"
        val listDatas: MutableLiveData<SearchedTabListData> = MutableLiveData()
        BaseApplication.doServerCall({
            TimelineRequest.getSearchedTabListData(param)
        }, object : ServerInterface<OnlyData<SearchedTabListData>> {
            override fun onCustomError(apiError: ApiError) {
                listDatas.value = null
            }

            override fun onSuccess(t: OnlyData<SearchedTabListData>) {
                listDatas.value = t.data
            }

            override fun onError(e: Throwable) {
                listDatas.value = null
            }
        })
        return listDatas
    }

    /**
     * Passes the caller's map straight to getSuggestionProducts without adding defaults; the
     * response is used whole, not unwrapped from OnlyData.
     */
    fun getSuggestionBrands(map: HashMap<String, String>): MutableLiveData<Resource<ProductsSuggestion>> {
        val suggestionRes: MutableLiveData<Resource<ProductsSuggestion>> = MutableLiveData()
        BaseApplication.doServerCall({
            TimelineRequest.getSuggestionProducts(map)
        }, object : ServerInterface<ProductsSuggestion> {
            override fun onCustomError(apiError: ApiError) {
                // A missing ApiError code is reported as -1, so the Resource always carries an int
                // code for observers to check.
                suggestionRes.value = Resource.error(apiError.message, null,apiError.code?: -1)
            }

            override fun onSuccess(t: ProductsSuggestion) {
                suggestionRes.value = Resource.success(t)
            }

            override fun onError(e: Throwable) {
                suggestionRes.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return suggestionRes
    }

    /**
     * Sends the same request as getSuggestionBrands and differs only in onError, where a cancelled
     * call is kept apart from a real failure.
     */
    fun getSuggestionBrandsResult(map: HashMap<String, String>): MutableLiveData<Resource<ProductsSuggestion>> {
        val suggestionRes: MutableLiveData<Resource<ProductsSuggestion>> = MutableLiveData()
        BaseApplication.doServerCall({
            TimelineRequest.getSuggestionProducts(map)
        }, object : ServerInterface<ProductsSuggestion> {
            override fun onCustomError(apiError: ApiError) {
                suggestionRes.value = Resource.error(apiError.message, null,apiError.code?: -1)
            }

            override fun onSuccess(t: ProductsSuggestion) {
                suggestionRes.value = Resource.success(t)
            }

            override fun onError(e: Throwable) {
                // The ignoreCase flag matches "canceled" in any letter case; a null message
                // compares false and falls through to the generic text.
                if(e.message.equals("Canceled", true)){
                    // Observers can compare the error message with "Canceled" to skip showing an
                    // error for a call that was cancelled.
                    suggestionRes.value = Resource.error("Canceled", null)
                }else{
                    suggestionRes.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return suggestionRes
    }


    /**
     * The caller builds the whole query map; because the result is unwrapped from OnlyData, null
     * means either a failure or absent data.
     */
    internal fun getTextSuggestion(map: HashMap<String, String>): MutableLiveData<TextSuggestions> {
        val suggestionRes: MutableLiveData<TextSuggestions> = MutableLiveData()
        BaseApplication.doServerCall({
            TimelineRequest.getTextSuggestion(map)
        }, object : ServerInterface<OnlyData<TextSuggestions>> {
            override fun onCustomError(apiError: ApiError) {
                suggestionRes.value = null
            }

            override fun onSuccess(t: OnlyData<TextSuggestions>) {
                suggestionRes.value = t.data
            }

            override fun onError(e: Throwable) {
                suggestionRes.value = null
            }
        })
        return suggestionRes
    }

    /**
     * Asks for the first 5 trending entries, sorted on count with a leading minus; the server
     * returns plain strings rather than SearchKeyword objects.
     */
    internal fun getTrending(): MutableLiveData<List<String>> {
        var param = HashMap<String, String>()
        param["limit"] = "5"
        param["skip"] = "0"
        param["sort"] = "-count"
        var keywordRes: MutableLiveData<List<String>> = MutableLiveData()
        BaseApplication.doServerCall({
            TimelineRequest.getTrending(param)
        }, object : ServerInterface<OnlyDataList<String>> {
            override fun onCustomError(apiError: ApiError) {
                keywordRes.value = null
            }

            override fun onSuccess(t: OnlyDataList<String>) {
                // Null data is passed on unchanged, so observers see null both here and on
                // failure.
                keywordRes.value = t.data
            }

            override fun onError(e: Throwable) {
                keywordRes.value = null
            }
        })
        return keywordRes
    }

    /**
     * Requests 10 items of the TrendingProducts section from the start, with fields set to price.
     */
    internal fun getPopularProductsWriteReview(): MutableLiveData<Resource<List<Product>>> {
        val popularProductsRes = MutableLiveData<Resource<List<Product>>>()
        val param = HashMap<String, String>()
        param["section"] = "TrendingProducts"
        param["limit"] = "10"
        param["skip"] = "0"
        param["fields"] = "price"
        // The country setting picks which is_active_in flag the filter requires, alongside
        // is_reviewed true.
        if (BaseApplication.prefHelper.isCountryVN()){
            param["filter"] = "{\"is_reviewed\":true,\"is_active_in_sociolla_vn\":true}"
        }else{
            param["filter"] = "{\"is_reviewed\":true,\"is_active_in_sociolla\":true}"
        }

        BaseApplication.doServerCall({
            TimelineRequest.getPopularProductsWriteReview(param)
        }, object : ServerInterface<OnlyDataList<Product>> {
            override fun onCustomError(apiError: ApiError) {
                popularProductsRes.value =
                    Resource.error(apiError.message, null)
            }

            override fun onSuccess(t: OnlyDataList<Product>) {
                // As in the other product loaders, null data maps to the generic error while an
                // empty list is posted as a success.
                t.data?.let { data ->
                    popularProductsRes.value =
                        Resource.success(data)
                } ?: let {
                    popularProductsRes.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onError(e: Throwable) {
                popularProductsRes.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return popularProductsRes
    }

}
