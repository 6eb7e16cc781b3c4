/*
 * Sends the search tab's backend requests and returns each result through a new MutableLiveData,
 * which the method returns before the response arrives. Each request method follows the same
 * steps: build the query parameters, often as a hand-built JSON filter string with the keyword
 * passed through escapeJson, then hand a request lambda and a ServerInterface callback to
 * BaseApplication.doServerCall, and set the LiveData value in onSuccess, onCustomError or onError.
 * Methods that return a Resource report failure as Resource.error, carrying the server's message
 * or a fixed fallback text. The other methods post null on any failure. Calls share no state,
 * since each one makes its own LiveData and request, so callers must observe the exact instance
 * they get back.
 */
package com.belvarel.soco.apiRepository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.SkinConcernTagPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.shop_global_search.TextSuggestions
import com.belvarel.soco.model.suggestion.ContentsSuggestion
import com.belvarel.soco.model.suggestion.ProductsSuggestion
import com.belvarel.soco.model.suggestion.UsersSuggestion
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource
import org.json.JSONObject

/**
 * Has no fields. Instances can be made directly or through newInstance, and saveSearchedData lives
 * in the companion, so it needs no instance.
 */
class SearchTabApiRepository {

    /**
     * This custom getter runs on every read. Each access builds a new LiveData and starts a new
     * banner request, so a caller should read the property once and keep the result.
     */
    val allBannersData: MutableLiveData<Resource<AllBannerData>>
        get() {
            val mutableLiveData = MutableLiveData<Resource<AllBannerData>>()
            BaseApplication.doServerCall(
                { TimelineRequest.getTotalBanners() },
                (object : ServerInterface<OnlyDataMeta<AllBannerData>> {


                    // onCustomError passes the server's ApiError message to Resource.error.
                    // onError handles any other Throwable with a fixed fallback text instead. Both
                    // give null data.
                    override fun onCustomError(e: ApiError) {
                        mutableLiveData.value = Resource.error(e.message, null)
                    }

                    override fun onError(e: Throwable) {
                        mutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }

                    // Only the data field of the OnlyDataMeta wrapper reaches observers; the rest
                    // of the wrapper is dropped after the payload is logged.
                    override fun onSuccess(data: OnlyDataMeta<AllBannerData>) {
                        Log.e("bannerdata", "" + data.data)
                        mutableLiveData.value = Resource.success(data.data)

                    }
                })
            )
            return mutableLiveData
        }


    //product count on the bases of filter and keyword
    internal fun fetchProductCount(query: String, availableForOrder: Boolean): MutableLiveData<Int> {
        // The LiveData stays unset until a callback runs. After that it holds the count, or null
        // on any failure.
        val mutableLiveData = MutableLiveData<Int>()
        val map = HashMap<String, String>()
        // escapeJson quotes the query with JSONObject.quote and strips the outer quotes, so a
        // quote inside the query stays part of the value. For example, query lip with
        // availableForOrder true gives {"keyword":"lip", "is_active_in_sociolla":true}.
        var filter = "{\"keyword\":\"" + escapeJson(query) + "\""
        if (availableForOrder) {
            filter += ", \"is_active_in_sociolla\":true"
        }
        filter += "}"

        map["filter"] = filter
        BaseApplication.doServerCall(
            { TimelineRequest.fetchProductCount(map) },
            object : ServerInterface<OnlyData<Int>> {

                override fun onCustomError(e: ApiError) {
                    // Both failure callbacks post null, so an observer sees the same value for a
                    // server error and for a network error and cannot tell them apart.
                    mutableLiveData.value = null
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = null
                }

                override fun onSuccess(data: OnlyData<Int>) {
                    mutableLiveData.value = data.data
                }
            })
        return mutableLiveData
    }

    //recently added products
    internal fun getDataForRecentProducts() : MutableLiveData<List<Product>?> {
        // Fixed paging of limit 5 and skip 0 always asks for only the first five items.
        val mutableLiveData = MutableLiveData<List<Product>?>()
        val map = HashMap<String, String>()
        map["limit"] = "5"
        map["skip"] = "0"
        BaseApplication.doServerCall(
            { TimelineRequest.getRecentProducts(map) },
            object : ServerInterface<OnlyDataList<Product>> {

                override fun onCustomError(e: ApiError) {
                    mutableLiveData.value = null
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = null
                }

                override fun onSuccess(data: OnlyDataList<Product>) {
                    // Posts the list held in the OnlyDataList wrapper. Failures below and above
                    // post null instead.
                    mutableLiveData.value = data.data
                }
            })
        return mutableLiveData
    }


    //skin concern tags
    internal fun getSkinConcernTag() : MutableLiveData<List<SkinConcernTagPojo>?> {
        // Takes no parameters and follows the same rule: the list on success, null on either kind
        // of failure.
        val mutableLiveData = MutableLiveData<List<SkinConcernTagPojo>?>()
        BaseApplication.doServerCall(
            { TimelineRequest.getSkinConcernTag() },
            object : ServerInterface<OnlyDataList<SkinConcernTagPojo>> {

                override fun onCustomError(e: ApiError) {
                    mutableLiveData.value = null
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = null
                }

                override fun onSuccess(data: OnlyDataList<SkinConcernTagPojo>) {
                    mutableLiveData.value = data.data
                }
            })
        return mutableLiveData
    }

    /**
     * The keyword goes to the request as its own argument without escapeJson, because no JSON
     * filter string is built in this method.
     */
    internal fun getSuggestedSkinConcernTag(keyword:String) : MutableLiveData<List<SkinConcernTagPojo>?> {
        val mutableLiveData = MutableLiveData<List<SkinConcernTagPojo>?>()
        BaseApplication.doServerCall(
            { TimelineRequest.getsuggestedSkinConcernTag(keyword) },
            object : ServerInterface<OnlyDataList<SkinConcernTagPojo>> {

                override fun onCustomError(e: ApiError) {
                    mutableLiveData.value = null
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = null
                }

                override fun onSuccess(data: OnlyDataList<SkinConcernTagPojo>) {
                    mutableLiveData.value = data.data
                }
            })
        return mutableLiveData
    }

     /**
      * Builds one JSON filter from the keyword and the DepartmentFilterPojo flags. Each is* flag
      * gates one clause, and the result is returned as a Resource so that error messages reach the
      * observer.
      */
     fun getSuggestionProducts(
        query: String,
        sort: String,
        globalSearchFilter: DepartmentFilterPojo,
        productResultSkip: Int,
        limit:Int
    ): MutableLiveData<Resource<ProductsSuggestion?>?> {
        val mutableLiveData = MutableLiveData<Resource<ProductsSuggestion?>?>()
        val map = HashMap<String, String>()
        // This is the base object. Every later clause begins with ", " so that it can be appended
        // after it, and the closing brace is added only once all clauses are in place.
        var filter =
            "{\"keyword\":\"" + escapeJson(query) + "\"" + ", \"is_old_request\":true,\"is_old_response\":false,\"types\":[\"add-review\"]"
        // isPrice requires priceParameters to be non-null, because !! throws NullPointerException
        // otherwise. The amounts go in unquoted; for example, 100 and 500 give ,
        // "min_price":100,"max_price":500.
        if (globalSearchFilter.isPrice) {
            filter += ", \"min_price\":" + globalSearchFilter.priceParameters!!.minimumAmount + ",\"max_price\":" + globalSearchFilter.priceParameters!!.maxAmount
        }
        if (globalSearchFilter.isSale) {
            filter += ", \"sale\":true"
        }
        if (globalSearchFilter.isPreOrder) {
            filter += ", \"is_pre_order\":true"
        }
        if (globalSearchFilter.isBundle) {
            filter += ", \"is_bundle\":true"
        }
        if (globalSearchFilter.isCategoryType) {
            // Only the first entry of categoryList is used. Any further categories are ignored.
            if (!globalSearchFilter.categoryList.isNullOrEmpty() && globalSearchFilter.categoryList?.get(0) != null
            ) {
                filter += ", \"category_id\":\"" + globalSearchFilter.categoryList?.get(0)?.id + "\""
            }
        }
        if (globalSearchFilter.isBrands) {
            if (!globalSearchFilter.selectedBrands.isNullOrEmpty()) {
                // The backslash before $ stops Kotlin from reading $in as a string template, so
                // the literal $in operator is sent. Brands b1 and b2 give ,
                // "brand.id":{"$in":["b1", "b2"]}.
                filter += ", \"brand.id\":{\"\$in\":["
                // The index check puts a separator before every id except the first, so the list
                // never gets a leading or trailing comma.
                for ((i, brandId) in globalSearchFilter.selectedBrands!!.withIndex()) {
                    if (i == 0) {
                        filter += "\"" + brandId + "\""
                    } else {
                        filter += ", \"" + brandId + "\""
                    }
                }
                filter += "]}"
            }
        }
        if (globalSearchFilter.isOrigin) {
            if (!globalSearchFilter.selectedCountries.isNullOrEmpty()
            ) {
                // Unlike brand ids, country tag ids are written without quotes. Ids 3 and 7 give
                // {"$in":[3, 7]}.
                filter += ", \"brand.country_tag_id\":{\"\$in\":["
                for ((i, country) in globalSearchFilter.selectedCountries!!.withIndex()) {
                    if (i == 0) {
                        filter += country.countryTagId
                    } else {
                        filter += ", " + country.countryTagId
                    }
                }
                filter += "]}"
            }
        }
        // Skin type names and skin concern names are gathered into one tags.name list. Each name
        // is quoted and followed by a comma.
        var selectedTag = ""
        if (globalSearchFilter.isSkinType) {
            if (!globalSearchFilter.skinTypes.isNullOrEmpty()) {
                for (selectedSubTag in globalSearchFilter.skinTypes ?: emptyList()) {
                    selectedTag += "\"" + selectedSubTag.name + "\","
                }
            }
        }
        if (globalSearchFilter.isSkinConcern) {
            if (!globalSearchFilter.skinConcern.isNullOrEmpty()
            ) {
                for (selectedSubTag in globalSearchFilter.skinConcern ?: emptyList()) {
                    selectedTag += "\"" + selectedSubTag.name + "\","
                }
            }
        }
        // Removes the final comma. For example, Oily plus Acne builds "Oily","Acne", which is cut
        // to "Oily","Acne".
        if (selectedTag.isNotEmpty()) {
            selectedTag =
                selectedTag.substring(0, selectedTag.length - 1).trim()
        }
        // The tags clause is added only when at least one name was collected. A flag set with an
        // empty or null list therefore adds nothing.
        if (selectedTag != "") {
            filter += ", \"tags.name\":{\"\$in\":[$selectedTag]}"
        }
        if (globalSearchFilter.isRating) {
            // With ratingText "4" this writes {"$gte":4,"$lte":4.999}, because Int plus Double
            // yields a Double. Text such as "4.5" makes toInt throw NumberFormatException.
            filter += ", \"review_stats.average_rating\":{\"\$gte\":" + globalSearchFilter.ratingText + ",\"\$lte\":" + (globalSearchFilter.ratingText?.toInt()?.plus(0.999)) + "}"
        }
        filter += "}"
        // limit and skip come from the caller for paging. sort is sent only when non-empty;
        // otherwise no sort key goes out.
        map["limit"] = limit.toString()
        map["skip"] = productResultSkip.toString()
        map["filter"] = filter
        if (sort.isNotEmpty()) {
            map["sort"] = sort
        }
        // The response type is ProductsSuggestion itself, not an OnlyData wrapper, so the whole
        // object is wrapped in Resource.success.
        BaseApplication.doServerCall(
            { TimelineRequest.getSuggestionProducts(map) },
            object :
                ServerInterface<ProductsSuggestion> {

                override fun onCustomError(e: ApiError) {
                    mutableLiveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: ProductsSuggestion) {
                    mutableLiveData.value =
                        Resource.success(data)
                }

            }
        )
        return mutableLiveData
    }


    //get suggestion contents
    internal fun getSuggestionContents(
        map: java.util.HashMap<String, String>
    ): MutableLiveData<Resource<ContentsSuggestion?>?> {
        // The caller supplies the whole query map, filter included. It is passed on unchanged,
        // with no escaping or defaults added here.
        val mutableLiveData = MutableLiveData<Resource<ContentsSuggestion?>?>()
        BaseApplication.doServerCall(
            { TimelineRequest.getSuggestionContents(map) },
            object :
                ServerInterface<ContentsSuggestion> {

                override fun onCustomError(e: ApiError) {
                    mutableLiveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: ContentsSuggestion) {

                    mutableLiveData.value =
                        Resource.success(data)
                }

            }
        )
        return mutableLiveData
    }

    //get suggestion Brand
     fun getSuggestionBrands(
        query: String,
        sort: String,
        globalSearchFilter: DepartmentFilterPojo,
        productResultSkip: Int,
        limit:Int

        ): MutableLiveData<Resource<ProductsSuggestion?>?> {
        val mutableLiveData = MutableLiveData<Resource<ProductsSuggestion?>?>()
        // This head differs from the product filter: it adds is_active_in_review true and asks for
        // types brand instead of add-review. The clauses after it match getSuggestionProducts line
        // for line, so a change to one should be made in both.
        var filter ="{\"is_old_request\":true,\"is_old_response\":false,\"is_active_in_review\":true,\"keyword\":\"" + escapeJson(query) + "\",\"types\":[\"brand\"]"
        val map = HashMap<String, String>()
        if (globalSearchFilter.isPrice) {
            filter += ", \"min_price\":" + globalSearchFilter.priceParameters!!.minimumAmount + ",\"max_price\":" + globalSearchFilter.priceParameters!!.maxAmount
        }
        if (globalSearchFilter.isSale) {
            filter += ", \"sale\":true"
        }
        if (globalSearchFilter.isPreOrder) {
            filter += ", \"is_pre_order\":true"
        }
        if (globalSearchFilter.isBundle) {
            filter += ", \"is_bundle\":true"
        }
        if (globalSearchFilter.isCategoryType) {
            if (!globalSearchFilter.categoryList.isNullOrEmpty() && globalSearchFilter.categoryList?.get(0) != null
            ) {
                filter += ", \"category_id\":\"" + globalSearchFilter.categoryList?.get(0)?.id + "\""
            }
        }
        if (globalSearchFilter.isBrands) {
            if (!globalSearchFilter.selectedBrands.isNullOrEmpty()) {
                filter += ", \"brand.id\":{\"\$in\":["
                for ((i, brandId) in globalSearchFilter.selectedBrands!!.withIndex()) {
                    if (i == 0) {
                        filter += "\"" + brandId + "\""
                    } else {
                        filter += ", \"" + brandId + "\""
                    }
                }
                filter += "]}"
            }
        }
        if (globalSearchFilter.isOrigin) {
            if (!globalSearchFilter.selectedCountries.isNullOrEmpty()
            ) {
                filter += ", \"brand.country_tag_id\":{\"\$in\":["
                for ((i, country) in globalSearchFilter.selectedCountries!!.withIndex()) {
                    if (i == 0) {
                        filter += country.countryTagId
                    } else {
                        filter += ", " + country.countryTagId
                    }
                }
                filter += "]}"
            }
        }
        var selectedTag = ""
        if (globalSearchFilter.isSkinType) {
            if (!globalSearchFilter.skinTypes.isNullOrEmpty()) {
                for (selectedSubTag in globalSearchFilter.skinTypes ?: emptyList()) {
                    selectedTag += "\"" + selectedSubTag.name + "\","
                }
            }
        }
        if (globalSearchFilter.isSkinConcern) {
            if (!globalSearchFilter.skinConcern.isNullOrEmpty()
            ) {
                for (selectedSubTag in globalSearchFilter.skinConcern ?: emptyList()) {
                    selectedTag += "\"" + selectedSubTag.name + "\","
                }
            }
        }
        if (selectedTag.isNotEmpty()) {
            selectedTag =
                selectedTag.substring(0, selectedTag.length - 1).trim()
        }
        if (selectedTag != "") {
            filter += ", \"tags.name\":{\"\$in\":[$selectedTag]}"
        }
        if (globalSearchFilter.isRating) {
            filter += ", \"review_stats.average_rating\":{\"\$gte\":" + globalSearchFilter.ratingText + ",\"\$lte\":" + (globalSearchFilter.ratingText?.toInt()?.plus(0.999)) + "}"
        }
        filter += "}"
        map["limit"] = limit.toString()
        map["skip"] = productResultSkip.toString()
        map["filter"] = filter
        if (sort.isNotEmpty()) {
            map["sort"] = sort
        }
        // Uses the same getSuggestionProducts request and ProductsSuggestion type as the product
        // search. Only the filter decides that brand results come back.
        BaseApplication.doServerCall(
            { TimelineRequest.getSuggestionProducts(map) },
            object :
                ServerInterface<ProductsSuggestion> {

                override fun onCustomError(e: ApiError) {
                    mutableLiveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: ProductsSuggestion) {
                    mutableLiveData.value =
                        Resource.success(data)
                }

            }
        )
        return mutableLiveData
    }

    //get suggestion user
    internal fun getSuggestionUsers(
        query: String,
        productUserSkip: Int,
        dataType: Int
    ): MutableLiveData<Resource<UsersSuggestion?>?> {
        val mutableLiveData = MutableLiveData<Resource<UsersSuggestion?>?>()
        val map = HashMap<String, String>()
        // Only the escaped keyword and the user type are sent, so no department filters apply to
        // user search.
        map["filter"] = "{\"keyword\":\"" + escapeJson(query) + "\",\"types\":[\"user\"]}"
        // A dataType of exactly 5 asks for 10 results. Every other value asks for 5.
        if (dataType == 5) {
            map["limit"] = "10"
        } else {
            map["limit"] = "5"
        }
        // The skip offset comes from the caller, so paging through users depends on the caller
        // increasing productUserSkip between calls.
        map["skip"] = productUserSkip.toString()
        BaseApplication.doServerCall(
            { TimelineRequest.getSuggestionUsers(map) },
            object :
                ServerInterface<UsersSuggestion> {

                override fun onCustomError(e: ApiError) {
                    mutableLiveData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: UsersSuggestion) {
                    mutableLiveData.value =
                        Resource.success(data)
                }

            }
        )
        return mutableLiveData
    }

    // for text suggestion
    internal fun getTextSuggestion(query: String): MutableLiveData<TextSuggestions?> {
        val map = HashMap<String, String>()
        // One request asks for banner, tag and category suggestions together, with a fixed single
        // page of 8 results starting at 0.
        map["filter"] = "{\"keyword\":\"" + escapeJson(query) + "\",\"types\":[\"banner\",\"tag\", \"category\"]}"
        map["limit"] = "8"
        map["skip"] = "0"
        val mutableLiveData = MutableLiveData<TextSuggestions?>()
        BaseApplication.doServerCall(
            { TimelineRequest.getTextSuggestion(map) },
            object :
                ServerInterface<OnlyData<TextSuggestions>> {
                override fun onCustomError(e: ApiError) {
                    // setValue is the same as assigning value. Any failure leaves observers with
                    // null.
                    mutableLiveData.setValue(null)
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.setValue(null)
                }

                override fun onSuccess(data: OnlyData<TextSuggestions>) {
                    // Only the inner TextSuggestions of the OnlyData wrapper is posted.
                    mutableLiveData.setValue(data.data)
                }
            }
        )
        return mutableLiveData
    }

    //removing search string
    internal fun removeKeyword(id: String): MutableLiveData<SearchKeyword?> {
        val mutableLiveData = MutableLiveData<SearchKeyword?>()
        // The id is passed to the request unchanged. Whatever SearchKeyword the server returns is
        // posted on success, and null on either kind of failure.
        BaseApplication.doServerCall(
            { TimelineRequest.removeKeyword(id) },
            object :
                ServerInterface<OnlyData<SearchKeyword>> {

                override fun onSuccess(data: OnlyData<SearchKeyword>) {
                    mutableLiveData.value = data.data
                }

                override fun onCustomError(e: ApiError) {
                    mutableLiveData.value = null
                }

                override fun onError(e: Throwable) {
                    mutableLiveData.value = null
                }

            }
        )
        return mutableLiveData
    }

    companion object {

        /**
         * Builds a new instance on every call with no caching. Because the class holds no state,
         * separate instances behave the same.
         */
        internal fun newInstance(): SearchTabApiRepository = SearchTabApiRepository()


        //save searched data to backend
        internal fun saveSearchedData(postData: SearchHistoryPost): MutableLiveData<OnlySuccess?> {
            // Lives in the companion so it can be called without an instance. On success the whole
            // OnlySuccess response is posted, not an inner field, and any failure posts null.
            val mutableLiveData = MutableLiveData<OnlySuccess?>()
            BaseApplication.doServerCall(
                { TimelineRequest.saveSearchedData(postData) },
                object :
                    ServerInterface<OnlySuccess> {

                    override fun onSuccess(data: OnlySuccess) {
                        mutableLiveData.value = data
                    }

                    override fun onCustomError(e: ApiError) {
                        mutableLiveData.value = null
                    }

                    override fun onError(e: Throwable) {
                        mutableLiveData.value = null
                    }

                }
            )
            return mutableLiveData
        }

    }

}

// escapes a value for use inside a JSON string literal
private fun escapeJson(value: String): String =
    JSONObject.quote(value).let { it.substring(1, it.length - 1) }
