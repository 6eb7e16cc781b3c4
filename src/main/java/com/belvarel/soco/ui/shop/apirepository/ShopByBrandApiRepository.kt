/*
 * Wraps the brand, category, skin-filter and banner endpoints and hands each result to the UI as a
 * MutableLiveData holding a Resource. Each public method builds its query map, often with a
 * hand-assembled JSON filter string, and passes a request lambda plus a ServerInterface callback
 * to BaseApplication.doServerCall. The callback then writes a success or error Resource into a
 * LiveData created for that single call, and the method returns that LiveData straight away,
 * before any answer arrives. Only the brand-list calls keep their Job in the shared jobSocoBrands
 * field, so closeAllNetworkCalls can stop those calls but none of the others.
 */
package com.belvarel.soco.ui.shop.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.BrandRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BrandLinkedTreeMap
import com.belvarel.soco.model.CloseBeautyProfileBannerRequest
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.ShowBannerPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.ui.masksubscription.model.SkinFilter
import com.belvarel.soco.utils.Resource
import kotlinx.coroutines.Job

/**
 * Shared as one instance through the holder object and the lazy companion property, so the job
 * fields below are shared by every caller.
 */
class ShopByBrandApiRepository {
    /**
     * A Kotlin object is initialised on first access, so INSTANCE is not built until something
     * reads it.
     */
    object HOLDER {
        val INSTANCE = ShopByBrandApiRepository()
    }

    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE once and returns that same object on every later
         * access.
         */
        val instanceShopByBrandApiRepository: ShopByBrandApiRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * Only ever cleared here; no method shown assigns it, so its cancel branch runs only if it was
     * set elsewhere.
     */
    private var jobSociollaBrands: Job? = null
    /**
     * Holds only the Job of the latest brand-list call; each new call replaces it without
     * cancelling the one before.
     */
    private var jobSocoBrands: Job? = null


    /**
     * Cancels the stored jobs and nulls them so a second call does nothing; the category,
     * skin-filter and banner calls keep no Job and are not affected.
     */
    internal fun closeAllNetworkCalls() {

        if (jobSociollaBrands != null) {

            jobSociollaBrands?.cancel()

            jobSociollaBrands = null

        }

        if (jobSocoBrands != null) {

            jobSocoBrands?.cancel()

            jobSocoBrands = null

        }
    }

    /**
     * The caller supplies the whole query map, which is passed through unchanged; a new LiveData
     * is returned on every call.
     */
    internal fun getAllBrandsLettersData(queryParam: HashMap<String, String>): MutableLiveData<Resource<BrandLinkedTreeMap>> {

        val brandLinkedTreeMapMutableLiveData: MutableLiveData<Resource<BrandLinkedTreeMap>> = MutableLiveData()

        // Storing the Job lets closeAllNetworkCalls cancel this request, but a later brand call
        // overwrites the reference.
        jobSocoBrands = BaseApplication.doServerCall({ BrandRequest.getAllBrandsLettersData(queryParam) }, object : ServerInterface<BrandLinkedTreeMap> {
            override fun onError(e: Throwable) {

                // A thrown exception gives a fixed user-facing text, while onCustomError passes on
                // the server's own message; both carry null data.
                brandLinkedTreeMapMutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)

            }

            override fun onSuccess(data: BrandLinkedTreeMap) {

                // MutableLiveData.value may only be set on the main thread, so this callback has
                // to be delivered there.
                brandLinkedTreeMapMutableLiveData.value = Resource.success(data)

            }

            override fun onCustomError(e: ApiError) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error(e.message, null)
            }
        })

        return brandLinkedTreeMapMutableLiveData
    }


    /**
     * Builds name and logo fields, a page size and an activity filter, with an optional country
     * restriction; -1 means no country.
     */
    internal fun getBrandAlphabet(isReview : Boolean,countryTagId : Int = -1): MutableLiveData<Resource<BrandLinkedTreeMap>> {

        val brandLinkedTreeMapMutableLiveData: MutableLiveData<Resource<BrandLinkedTreeMap>> = MutableLiveData()

        val queryParam = HashMap<String,String>()
        queryParam["fields"] = "name,logo"
        // Review screens ask for 10 brands per request, other screens for 100.
        if (isReview){
            queryParam["limit"] = "10"
        }else{
            queryParam["limit"] = "100"
        }

        var filter = ""
        if (isReview){
            filter = "{\"is_active_in_review\":true}"
        }else{
            filter = "{\"is_active_in_sociolla\":true}"
        }

        // Any country other than -1 replaces the whole filter: with countryTagId 5 and isReview
        // true it becomes {"country_tag_id": 5 ,  "cache": false, "is_active_in_review":true}.
        if (countryTagId != -1){
            filter = "{\"country_tag_id\": $countryTagId" + " ,  \"cache\": false"
            if (isReview){
                filter += ", \"is_active_in_review\":true"
            }else{
                filter += ", \"is_active_in_sociolla\":true"
            }
            filter += "}"
        }

        queryParam["filter"] = filter

        jobSocoBrands = BaseApplication.doServerCall({ BrandRequest.getBrandsAlphabetList(queryParam) }, object : ServerInterface<BrandLinkedTreeMap> {
            override fun onError(e: Throwable) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)

            }

            override fun onSuccess(data: BrandLinkedTreeMap) {

                brandLinkedTreeMapMutableLiveData.value = Resource.success(data)

            }

            override fun onCustomError(e: ApiError) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error(e.message, null)
            }
        })

        return brandLinkedTreeMapMutableLiveData
    }


    /**
     * Always requests up to 100 brands filtered only by the review or shop activity flag, with no
     * country or paging.
     */
    internal fun getBrandLetter(isReview : Boolean): MutableLiveData<Resource<BrandLinkedTreeMap>> {

        val brandLinkedTreeMapMutableLiveData: MutableLiveData<Resource<BrandLinkedTreeMap>> = MutableLiveData()

        val queryParam = HashMap<String,String>()

        var filter = ""
        if (isReview){
            filter = "{\"is_active_in_review\":true}"
        }else{
            filter = "{\"is_active_in_sociolla\":true}"
        }

        queryParam["filter"] = filter
        // Besides the filter, the query carries a fixed section key and adds
        // available_for_sociolla to the fields.
        queryParam["section"] = "getBrands"
        queryParam["fields"] = "name,logo,available_for_sociolla"
        queryParam["limit"] = "100"

        jobSocoBrands = BaseApplication.doServerCall({ BrandRequest.getBrandsLetters(queryParam) }, object : ServerInterface<BrandLinkedTreeMap> {
            override fun onError(e: Throwable) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)

            }

            override fun onSuccess(data: BrandLinkedTreeMap) {

                brandLinkedTreeMapMutableLiveData.value = Resource.success(data)

            }

            override fun onCustomError(e: ApiError) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error(e.message, null)
            }
        })

        return brandLinkedTreeMapMutableLiveData
    }

    /**
     * Loads one page of brands for a letter, or for every letter when keyword is "all", and adds
     * the same country restriction as getBrandAlphabet.
     */
    internal fun getBrands(keyword: String, skip: Int,isReview : Boolean,isComingFromSearch : Boolean = false,countryTagId : Int): MutableLiveData<Resource<BrandLinkedTreeMap>> {

        val brandLinkedTreeMapMutableLiveData: MutableLiveData<Resource<BrandLinkedTreeMap>> = MutableLiveData()

        val queryParam = HashMap<String,String>()
        queryParam["fields"] = "name,logo,available_for_sociolla"

        var filter = ""

        // The match ignores case, so "ALL" and "All" also skip the letter filter.
        if (keyword.equals("all", true)) {

            filter = "{"

            if (isReview){
                filter += "\"is_active_in_review\":true"
            }else{
                filter += "\"is_active_in_sociolla\":true"
            }

            if (countryTagId != -1){
                filter +=  ", \"country_tag_id\":$countryTagId" + " ,  \"cache\": false"
            }

            filter += "}"

        }else{
            // The keyword is inserted raw into a one-item letters array; keyword "A", isReview
            // false and countryTagId -1 give {"letters":["A"], "is_active_in_sociolla":true}.
            filter = "{\"letters\":[\"$keyword\"]"

            if (isReview){
                filter += ", \"is_active_in_review\":true"
            }else{
                filter += ", \"is_active_in_sociolla\":true"
            }

            if (countryTagId != -1){
                filter +=  ", \"country_tag_id\":$countryTagId" + " ,  \"cache\": false"
            }

            filter += "}"

        }

        queryParam["filter"] = filter
        // skip is the paging offset, sent as a string; the caller moves it forward by the page
        // size for each next page.
        queryParam["skip"] = skip.toString()

        // Search screens take pages of 10, other screens pages of 100.
        if (isComingFromSearch){
            queryParam["limit"] = "10"
        }else{
            queryParam["limit"] = "100"
        }

        jobSocoBrands = BaseApplication.doServerCall({ BrandRequest.getBrandsAlphabetList(queryParam) }, object : ServerInterface<BrandLinkedTreeMap> {
            override fun onError(e: Throwable) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)

            }

            override fun onSuccess(data: BrandLinkedTreeMap) {

                brandLinkedTreeMapMutableLiveData.value = Resource.success(data)

            }

            override fun onCustomError(e: ApiError) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error(e.message, null)
            }
        })

        return brandLinkedTreeMapMutableLiveData
    }

    /**
     * Returns only the list inside the response wrapper, and always asks for the first 30 brands
     * sorted by name.
     */
    internal fun getBrandsByDept(id : String,countryTagId: Int = -1,comingFrom : String = ""): MutableLiveData<Resource<List<ManufacturerPojo>>> {

        val brandLinkedTreeMapMutableLiveData: MutableLiveData<Resource<List<ManufacturerPojo>>> = MutableLiveData()


        val queryParam = HashMap<String,String>()
       // The comparison is exact and case-sensitive; any other value, including the empty default,
       // takes the category branch.
       if (comingFrom.equals("GlobalSearchSkinCareConcern")){

           // Here id is sent as a search keyword, not a category id, and countryTagId is ignored.
           queryParam["filter"] = "{\"keyword\":\"$id\",\"elasticSearch\":true,\"is_tag\":true,\"is_active_in_sociolla\":true}"
           queryParam["sort"] = "name"
           queryParam["limit"] = "30"
           queryParam["skip"] = "0"
           queryParam["fields"] = "name,logo"

       }else{
           // With id "12" and countryTagId 3 the filter is {"categories.id": "12",
           // "is_pagination": false, "country_tag_id": 3 ,  "cache": false}.
           var filter = "{\"categories.id\": \"$id\", \"is_pagination\": false"

           if (countryTagId != -1){
               filter += ", \"country_tag_id\": $countryTagId" +  " ,  \"cache\": false"
           }

           filter += "}"

           queryParam["filter"] = filter
           queryParam["sort"] = "name"
           queryParam["limit"] = "30"
           queryParam["skip"] = "0"
           queryParam["fields"] = "name,logo"
       }

        // The Job is discarded, so this request cannot be cancelled through closeAllNetworkCalls.
        BaseApplication.doServerCall({ TimelineRequest.getBrandsByCategory(queryParam) }, object : ServerInterface<OnlyDataList<ManufacturerPojo>> {
            override fun onError(e: Throwable) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)

            }

            override fun onSuccess(data: OnlyDataList<ManufacturerPojo>) {

                // Only the inner list is published; the rest of the response wrapper is dropped.
                brandLinkedTreeMapMutableLiveData.value = Resource.success(data.data)

            }

            override fun onCustomError(e: ApiError) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error(e.message, null)
            }
        })


        return brandLinkedTreeMapMutableLiveData
    }

    /**
     * Uses the same category endpoint as getBrandsByDept but sends only a filter, with no sort,
     * limit, skip or fields.
     */
    internal fun getBrandsByMask(productId: String,letter : String,fragmentScreen : String): MutableLiveData<Resource<List<ManufacturerPojo>>> {

        val brandLinkedTreeMapMutableLiveData: MutableLiveData<Resource<List<ManufacturerPojo>>> = MutableLiveData()

        val queryParam = HashMap<String,String>()

        // Each argument is put in quotes without escaping, and letters is sent as a plain string
        // rather than the array getBrands uses, so inputs must not contain double quotes or
        // backslashes.
        queryParam["filter"] = "{\"product_id\": \"$productId\",\"letters\":\"$letter\",\"tier\":\"$fragmentScreen\"}"

        BaseApplication.doServerCall({ TimelineRequest.getBrandsByCategory(queryParam) }, object : ServerInterface<OnlyDataList<ManufacturerPojo>> {
            override fun onError(e: Throwable) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)

            }

            override fun onSuccess(data: OnlyDataList<ManufacturerPojo>) {

                brandLinkedTreeMapMutableLiveData.value = Resource.success(data.data)

            }

            override fun onCustomError(e: ApiError) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error(e.message, null)
            }
        })

        return brandLinkedTreeMapMutableLiveData
    }


    /**
     * Fetches the skin filter options in one unpaged request and publishes the inner list.
     */
    internal fun getSkinType(): MutableLiveData<Resource<List<SkinFilter>>> {

        val brandLinkedTreeMapMutableLiveData: MutableLiveData<Resource<List<SkinFilter>>> = MutableLiveData()

        val queryParam = HashMap<String,String>()

        // The backslash before $in stops Kotlin from reading it as a string template, so the
        // server receives the literal key $in.
        queryParam["filter"] = "{\"type\":\"beauty-profile\",\"code\":{\"\$in\":[\"jenis-kulit\",\"kondisi-kulit\"]}}"

        BaseApplication.doServerCall({ TimelineRequest.getSkinMaskFilters(queryParam) }, object : ServerInterface<OnlyDataList<SkinFilter>> {
            override fun onError(e: Throwable) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)

            }

            override fun onSuccess(data: OnlyDataList<SkinFilter>) {

                brandLinkedTreeMapMutableLiveData.value = Resource.success(data.data)

            }

            override fun onCustomError(e: ApiError) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error(e.message, null)
            }
        })

        return brandLinkedTreeMapMutableLiveData
    }


    /**
     * Public, unlike the brand methods; it sends the user id and request body and publishes the
     * ShowBannerPojo taken from the response wrapper.
     */
    fun hitCloseBannerAPi(userId: String, closeBeautyProfileBannerRequest : CloseBeautyProfileBannerRequest): MutableLiveData<Resource<ShowBannerPojo>> {

        val brandLinkedTreeMapMutableLiveData: MutableLiveData<Resource<ShowBannerPojo>> = MutableLiveData()

        BaseApplication.doServerCall({ TimelineRequest.hitCloseBannerAPi(userId,closeBeautyProfileBannerRequest) }, object : ServerInterface<OnlyData<ShowBannerPojo>> {
            override fun onError(e: Throwable) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)

            }

            override fun onSuccess(data: OnlyData<ShowBannerPojo>) {

                brandLinkedTreeMapMutableLiveData.value = Resource.success(data.data)

            }

            override fun onCustomError(e: ApiError) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error(e.message, null)
            }
        })

        return brandLinkedTreeMapMutableLiveData
    }

    /**
     * Asks the server for the beauty-profile banner state of one user; like the other non-brand
     * calls, it cannot be cancelled from this class.
     */
    fun showBeautyProfileBannerAPi(userId: String): MutableLiveData<Resource<ShowBannerPojo>> {

        val brandLinkedTreeMapMutableLiveData: MutableLiveData<Resource<ShowBannerPojo>> = MutableLiveData()

        BaseApplication.doServerCall({ TimelineRequest.showBeautyProfileBannerAPi(userId) }, object : ServerInterface<OnlyData<ShowBannerPojo>> {
            override fun onError(e: Throwable) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error("Something went wrong, please try again later.", null)

            }

            override fun onSuccess(data: OnlyData<ShowBannerPojo>) {

                brandLinkedTreeMapMutableLiveData.value = Resource.success(data.data)

            }

            override fun onCustomError(e: ApiError) {

                brandLinkedTreeMapMutableLiveData.value = Resource.error(e.message, null)
            }
        })

        return brandLinkedTreeMapMutableLiveData
    }

}
