/*
 * Wraps each exchange-feature server request in its own MutableLiveData of Resource, which is
 * returned to the caller at once and filled in later. Every method builds its query parameters,
 * passes a request lambda and a ServerInterface callback to BaseApplication.doServerCall, and lets
 * exactly one callback set the result. onCustomError forwards the server's ApiError message,
 * onError replaces any Throwable with one fixed sentence, and onSuccess wraps the payload. Some
 * methods turn a null payload into an error, while others wrap it as success unchecked. Because
 * value is assigned rather than posted, the LiveData main-thread rule for setValue applies
 * wherever doServerCall runs these callbacks.
 */
package com.belvarel.soco.apiRepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.ProductRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.RulesPojo
import com.belvarel.soco.model.bxchange.BXHistoryModel
import com.belvarel.soco.model.bxchange.BXVoucherModel
import com.belvarel.soco.model.bxchange.GeneralCategoryData
import com.belvarel.soco.model.bxchange.PartnerShipProgramData
import com.belvarel.soco.model.bxchange.VoucherUsed
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.utils.Resource

/**
 * Holds no fields, so calls share no state; two calls, even with equal arguments, produce two
 * separate LiveData objects, and observers of one never see the other's result.
 */
object BeautyXchangeApiRepository {

    /**
     * Fetches one RulesPojo for the two rule types named in the filter, using the same endpoint as
     * getProductRules but with a JSON array instead of a single string.
     */
    internal fun beautyXchangeStatus(): MutableLiveData<Resource<RulesPojo>> {
        val rulesLiveData = MutableLiveData<Resource<RulesPojo>>()
        val params = HashMap<String, String>()
        // The filter is a literal JSON string sent as one query value; the server receives
        // {"type":["more","exclusive"]} exactly as written here.
        params["filter"] = "{\"type\":[\"more\",\"exclusive\"]}"
        BaseApplication.doServerCall({ ProductRequest.getRedCarpetRules(params) }, object :
            ServerInterface<OnlyData<RulesPojo>> {
            override fun onCustomError(e: ApiError) {
                // The server-side message is shown to observers as is, so its wording comes from
                // the API rather than from this app.
                rulesLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                // Any Throwable, whether network, parsing or other, collapses to this one message;
                // the exception itself is not passed on to observers.
                rulesLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyData<RulesPojo>) {
                // A successful response without a payload is reported as an error, so observers of
                // this LiveData never receive success with null data.
                if (data.data != null) {
                    rulesLiveData.value = Resource.success(data.data)
                } else {
                    rulesLiveData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return rulesLiveData
    }

    /**
     * Requests one page of history entries flagged is_beauty_xchange, with at most 10 per request.
     */
    fun getBXHistory(currentPage: Int): MutableLiveData<Resource<List<BXHistoryModel>>> {
        val bxHistoryLiveData = MutableLiveData<Resource<List<BXHistoryModel>>>()
        val params = HashMap<String, String>()
        params["filter"] = "{\"is_beauty_xchange\":true}"
        // currentPage goes into skip unchanged, with no multiplication by the limit of 10, so
        // whatever unit the caller counts in reaches the server as is.
        params["skip"] = currentPage.toString()
        params["limit"] = "10"
        params["sort"] = "-created_at"
        BaseApplication.doServerCall({ ProductRequest.getBXHistory(params) }, object :
            ServerInterface<OnlyDataList<BXHistoryModel>> {
            override fun onCustomError(e: ApiError) {
                bxHistoryLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                bxHistoryLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataList<BXHistoryModel>) {
                // No null check here, unlike beautyXchangeStatus: data.data is wrapped as success
                // whatever it holds, so observers must handle an empty or missing list themselves.
                bxHistoryLiveData.value = Resource.success(data.data)
            }
        })
        return bxHistoryLiveData
    }

    /**
     * isActive only matters when isFilterApplied is true; both default to false, so a call giving
     * just apiPage sends no filter at all.
     */
    fun getBXVouchers(
        isFilterApplied: Boolean = false,
        isActive: Boolean = false,
        apiPage: Int
    ): MutableLiveData<Resource<List<BXVoucherModel>>> {
        val bxVouchersLiveData = MutableLiveData<Resource<List<BXVoucherModel>>>()
        val params = HashMap<String, String>()
        if (isFilterApplied) {
            // Kotlin prints the Boolean as true or false, which are valid JSON literals; for
            // example getBXVouchers(true, false, 0) sends {"is_active":false}, while
            // getBXVouchers(false, true, 0) sends no filter key.
            params["filter"] = "{\"is_active\":$isActive}"
        }
        params["skip"] = apiPage.toString()
        // Vouchers are sorted on redeem_date, whereas history uses created_at; the sort string is
        // passed to the server verbatim.
        params["sort"] = "-redeem_date"
        params["limit"] = "10"
        BaseApplication.doServerCall({ ProductRequest.getBXVouchers(params) }, object :
            ServerInterface<OnlyDataList<BXVoucherModel>> {
            override fun onCustomError(e: ApiError) {
                bxVouchersLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                bxVouchersLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataList<BXVoucherModel>) {
                bxVouchersLiveData.value = Resource.success(data.data)
            }
        })
        return bxVouchersLiveData
    }

    /**
     * The caller's map is used as is, with no keys added, and the lambda holds that same map
     * instance, so later changes the caller makes to it before the request runs would be seen.
     */
    internal fun getEntryBanner(params: HashMap<String, String>): MutableLiveData<Resource<List<ShopPromotion>>> {
        val entryBannerLiveData = MutableLiveData<Resource<List<ShopPromotion>>>()
        BaseApplication.doServerCall({ ProductRequest.getEntryBanner(params) }, object :
            ServerInterface<OnlyDataList<ShopPromotion>> {
            override fun onCustomError(e: ApiError) {
                entryBannerLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                entryBannerLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataList<ShopPromotion>) {
                // Null payload becomes an error, matching beautyXchangeStatus rather than
                // getBXHistory.
                if (data.data != null){
                    entryBannerLiveData.value = Resource.success(data.data)
                }else{
                    entryBannerLiveData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return entryBannerLiveData
    }

    /**
     * The id is handed straight to the request; no parameters map is built, so any filtering is
     * decided by ProductRequest.
     */
    internal fun getPartnerShipProgramDetailFromID(partnerShipProgramId: String): MutableLiveData<Resource<PartnerShipProgramData>> {
        val programDetailLiveData = MutableLiveData<Resource<PartnerShipProgramData>>()
        BaseApplication.doServerCall({ ProductRequest.getPartnerShipProgramDetailFromID(partnerShipProgramId) }, object :
            ServerInterface<OnlyData<PartnerShipProgramData>> {
            override fun onCustomError(e: ApiError) {
                programDetailLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                programDetailLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyData<PartnerShipProgramData>) {
                if (data.data != null){
                    programDetailLiveData.value = Resource.success(data.data)
                }else{
                    programDetailLiveData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return programDetailLiveData
    }

    /**
     * Result is a bare Int count for the given carpetId; the callback type is OnlyData of Int.
     */
    internal fun getProductCount(carpetId: String): MutableLiveData<Resource<Int>> {
        val productCountLiveData = MutableLiveData<Resource<Int>>()
        BaseApplication.doServerCall({ ProductRequest.getXchangeProductsCount(carpetId) }, object :
            ServerInterface<OnlyData<Int>> {
            override fun onCustomError(e: ApiError) {
                productCountLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                productCountLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyData<Int>) {
                // The count is wrapped without a null check, so a success Resource may carry
                // whatever data.data holds.
                productCountLiveData.value = Resource.success(data.data)
            }
        })
        return productCountLiveData
    }

    /**
     * Shares the rules endpoint with beautyXchangeStatus but filters on one type string chosen by
     * the caller.
     */
    internal fun getProductRules(productType: String): MutableLiveData<Resource<RulesPojo>> {
        val productRulesLiveData = MutableLiveData<Resource<RulesPojo>>()
        val params = HashMap<String, String>()
        // productType is inserted between quotes with no escaping; for example "exclusive" yields
        // {"type":"exclusive"}, and an empty string yields {"type":""}.
        params["filter"] = "{\"type\":\"$productType\"}"
        BaseApplication.doServerCall({ ProductRequest.getRedCarpetRules(params) }, object :
            ServerInterface<OnlyData<RulesPojo>> {
            override fun onCustomError(e: ApiError) {
                productRulesLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                productRulesLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyData<RulesPojo>) {
                if (data.data != null) {
                    productRulesLiveData.value = Resource.success(data.data)
                } else {
                    productRulesLiveData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return productRulesLiveData
    }

    /**
     * apiPage and limit are strings here, unlike getBXHistory's Int, and go into skip and limit
     * without conversion; limit defaults to "10".
     */
    fun getProducts(carpetId: String, apiPage: String, limit: String = "10"): MutableLiveData<Resource<List<Product>>> {
        val productsLiveData = MutableLiveData<Resource<List<Product>>>()
        val params = HashMap<String, String>()
        params["skip"] = apiPage
        params["limit"] = limit
        // carpetId travels as a separate argument to getXchangeProducts rather than inside the
        // parameters map.
        BaseApplication.doServerCall({ ProductRequest.getXchangeProducts(params, carpetId) }, object :
            ServerInterface<OnlyDataList<Product>> {
            override fun onCustomError(e: ApiError) {
                productsLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                productsLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataList<Product>) {
                productsLiveData.value = Resource.success(data.data)
            }
        })
        return productsLiveData
    }

    /**
     * Same as getProducts plus an optional sort key for the sorted-products request.
     */
    fun getProductsBySort(carpetId: String, sortBy: String, apiPage: String, limit: String = "10"): MutableLiveData<Resource<List<Product>>> {
        val productsBySortLiveData = MutableLiveData<Resource<List<Product>>>()
        val params = HashMap<String, String>()
        // An empty sortBy leaves the sort key out entirely instead of sending an empty value; for
        // example sortBy "" with apiPage "0" sends only skip=0 and limit=10.
        if (sortBy.isNotEmpty()) {
            params["sort"] = sortBy
        }
        params["skip"] = apiPage
        params["limit"] = limit
        BaseApplication.doServerCall({ ProductRequest.getSortedProducts(params,carpetId) }, object :
            ServerInterface<OnlyDataList<Product>> {
            override fun onCustomError(e: ApiError) {
                productsBySortLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                productsBySortLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataList<Product>) {
                productsBySortLiveData.value = Resource.success(data.data)
            }
        })
        return productsBySortLiveData
    }

    /**
     * Like getEntryBanner, the caller supplies the whole parameters map; a null payload is
     * reported as an error.
     */
    internal fun getProgramsList(params: HashMap<String, String>): MutableLiveData<Resource<List<PartnerShipProgramData>>> {
        val programsListLiveData = MutableLiveData<Resource<List<PartnerShipProgramData>>>()
        BaseApplication.doServerCall({ ProductRequest.getProgramsList(params) }, object :
            ServerInterface<OnlyDataList<PartnerShipProgramData>> {
            override fun onCustomError(e: ApiError) {
                programsListLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                programsListLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyDataList<PartnerShipProgramData>) {
                if (data.data != null){
                    programsListLiveData.value = Resource.success(data.data)
                }else{
                    programsListLiveData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return programsListLiveData
    }

    /**
     * Fetches one product's detail for a carpet by putting the product id inside the filter JSON.
     */
    fun getRedCarpetProduct(carpetId: String, productId: String): MutableLiveData<Resource<Product>> {
        val redCarpetLiveData = MutableLiveData<Resource<Product>>()
        val params = HashMap<String, String>()
        // productId is inserted without quotes, so "42" gives {"id": 42,
        // "is_fetch_detail_only":true}, where the id is a JSON number; a non-numeric id would not
        // form a number there.
        params["filter"] = "{\"id\": $productId, \"is_fetch_detail_only\":true}"
        BaseApplication.doServerCall({ ProductRequest.getRedCarpetXchangeProduct(params, carpetId) }, object :
            ServerInterface<OnlyData<Product>> {
            override fun onCustomError(e: ApiError) {
                redCarpetLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                redCarpetLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyData<Product>) {
                // The single product is wrapped unchecked, so success may carry a null Product if
                // the payload is absent.
                redCarpetLiveData.value = Resource.success(data.data)
            }
        })
        return redCarpetLiveData
    }

    /**
     * The declared type allows a null payload inside Resource, yet onSuccess below still turns
     * null data into an error rather than a null success.
     */
    internal fun getSettings(): MutableLiveData<Resource<GeneralCategoryData?>> {
        val settingsLiveData = MutableLiveData<Resource<GeneralCategoryData?>>()
        val params = HashMap<String, String>()
        // Every value in this filter is fixed, so the method takes no arguments and each call asks
        // for the same settings record.
        params["filter"] = "{\"name\":\"soco_xchange\",\"created_from\":\"sociolla\",\"categories.is_active\":true}"

        BaseApplication.doServerCall({ ProductRequest.getGeneralCategory(params) }, object :
            ServerInterface<OnlyData<GeneralCategoryData>> {
            override fun onCustomError(e: ApiError) {
                settingsLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                settingsLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyData<GeneralCategoryData>) {
                if (data.data != null) {
                    settingsLiveData.value = Resource.success(data.data)
                } else {
                    settingsLiveData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return settingsLiveData
    }

    /**
     * Sends a body with is_used set to true. No call here sets it back to false.
     */
    internal fun markVoucherAsUsed(voucherId: String): MutableLiveData<Resource<Boolean>> {
        val markAsUsedLiveData = MutableLiveData<Resource<Boolean>>()
        // A new VoucherUsed is built on every call and only is_used is set; any other fields keep
        // whatever values the class gives them by default.
        val usedState = VoucherUsed()
        usedState.is_used = true
        BaseApplication.doServerCall({ ProductRequest.markVoucherAsUsed(voucherId, usedState) }, object :
            ServerInterface<OnlyData<Boolean>> {
            override fun onCustomError(e: ApiError) {
                markAsUsedLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                markAsUsedLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyData<Boolean>) {
                // The Boolean from the server is wrapped as is; success only means the call
                // returned, so observers should read the carried value to know the outcome.
                markAsUsedLiveData.value = Resource.success(data.data)
            }
        })
        return markAsUsedLiveData
    }

    /**
     * Redeems a code for the given program and returns the program data from the response, with a
     * null payload reported as an error.
     */
    internal fun redeemPartnershipProgramVoucherCode(partnerShipProgramId: String): MutableLiveData<Resource<PartnerShipProgramData>> {
        val voucherCodeLiveData = MutableLiveData<Resource<PartnerShipProgramData>>()
        BaseApplication.doServerCall({ ProductRequest.redeemPartnershipProgramVoucherCode(partnerShipProgramId) }, object :
            ServerInterface<OnlyData<PartnerShipProgramData>> {
            override fun onCustomError(e: ApiError) {
                voucherCodeLiveData.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                voucherCodeLiveData.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onSuccess(data: OnlyData<PartnerShipProgramData>) {
                // Observers only get success when the response carries program data, so an empty
                // redeem response shows as the generic failure message.
                if (data.data != null) {
                    voucherCodeLiveData.value = Resource.success(data.data)
                } else {
                    voucherCodeLiveData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        })
        return voucherCodeLiveData
    }
}
