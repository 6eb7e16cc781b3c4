/*
 * Fetches store-page data (products, nearby store locations, one store's info, vouchers still
 * valid, active stores and banners) from the server. Each method builds a query map or JSON filter
 * string, passes a request lambda and a ServerInterface callback to BaseApplication.doServerCall,
 * and returns a new MutableLiveData that the callback fills later. No state is shared between
 * calls: each call gets its own LiveData. Most failures post null, while the banner method wraps
 * outcomes in Resource so observers can tell success from error and read a message.
 */
package com.belvarel.soco.respository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.StorePageRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.offline_store.StorePageProductModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.store.StoreData
import com.belvarel.soco.model.store.StoreLocation
import com.belvarel.soco.model.voucher.StoreVoucherModel
import com.belvarel.soco.utils.Resource

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class StorePageRepository {
    /**
     * HOLDER owns the single shared instance; the companion's lazy delegate reads it on first
     * access of instanceStorePageRepository.
     */
    object HOLDER {
        val INSTANCE = StorePageRepository()
    }

    companion object {
        val instanceStorePageRepository: StorePageRepository by lazy { HOLDER.INSTANCE }
    }


    /**
     * Asks for at most 10 products of the given type in one store, with "-created_at" as the sort
     * parameter.
     */
    internal fun getProductsByType(type: String, storeId:String): MutableLiveData<List<StorePageProductModel>>{
        val mutableLiveData = MutableLiveData<List<StorePageProductModel>>()
        val map: HashMap<String, String> = HashMap()
        map["limit"] = "10"
        map["filter"] = "{\"type\":\"$type\",\"store_id\":\"$storeId\"}"
        map["sort"]="-created_at"

        BaseApplication.doServerCall(
            {
                StorePageRequest.getProductsByType(map)
            },
            object : ServerInterface<OnlyDataList<StorePageProductModel>> {
                override fun onSuccess(data: OnlyDataList<StorePageProductModel>) {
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

        // The LiveData is returned before any callback runs, so observers see nothing until
        // onSuccess posts the list or an error posts null; observers must handle null.
        return mutableLiveData
    }

    internal fun getStoreLocation(latitude:String?, longitude:String?): MutableLiveData<List<StoreLocation>>{
        val mutableLiveData = MutableLiveData<List<StoreLocation>>()
        // A null latitude or longitude is interpolated as the text null, e.g. latitude = null
        // gives "latitude": "null" in the query.
        val query = "{\"latitude\": \"$latitude\", \"longitude\": \"$longitude\"}"

        BaseApplication.doServerCall(
            {
                StorePageRequest.getStoreLocation(query)
            },
            object : ServerInterface<OnlyDataList<StoreLocation>> {
                override fun onSuccess(data: OnlyDataList<StoreLocation>) {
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


    /**
     * Despite the name, the whole StoreLocation returned by getStoreInfo is posted, not just a
     * name.
     */
    internal fun getStoreName(storeId:String): MutableLiveData<StoreLocation> {
        val mutableLiveData = MutableLiveData<StoreLocation>()

        BaseApplication.doServerCall(
            {
                StorePageRequest.getStoreInfo(storeId)
            },
            object : ServerInterface<OnlyData<StoreLocation>> {
                override fun onSuccess(data: OnlyData<StoreLocation>) {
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


    /**
     * Pages through vouchers for one store, ten at a time, that have not yet expired relative to
     * the device clock.
     */
    internal fun getStoreVoucherList(storeId:String,page:Int): MutableLiveData<List<StoreVoucherModel>> {
        val mutableLiveData = MutableLiveData<List<StoreVoucherModel>>()
        val formatPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val sdf = SimpleDateFormat(formatPattern, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val cal: Calendar = Calendar.getInstance()
        // currentDate is the device clock at call time, formatted in UTC; the
        // 'Z' in the pattern is a literal character.
        val currentDate = sdf.format(cal.getTime())

        val map: HashMap<String, String> = HashMap()
        map["limit"] = "10"
        // Page numbers are zero-based and match the limit of 10: page 0 gives skip 0, page 2 gives
        // skip 20, so pages do not overlap.
        map["skip"] = (page*10).toString()
        map["sort"]="to_date"
        // The backslash before $gte stops Kotlin string templating, so the server receives the
        // literal key $gte; only vouchers whose to_date is at or after currentDate, and whose
        // is_display_store is the string "true", pass the filter.
        map["filter"]="{\"to_date\":{\"\$gte\":\"$currentDate\"},\"is_display_store\":\"true\",\"store_id\":\"$storeId\"}"

        BaseApplication.doServerCall({
            StorePageRequest.getUserStoreVoucherData(map)
        }, object : ServerInterface<OnlyDataList<StoreVoucherModel>> {
            override fun onSuccess(data: OnlyDataList<StoreVoucherModel>) {
                mutableLiveData.value = data.data
            }

            override fun onCustomError(e: ApiError) {
                mutableLiveData.value = null
            }

            override fun onError(e: Throwable) {
                mutableLiveData.value = null
            }
        })

        return mutableLiveData
    }

    internal fun getStoresList(latitude:String?,longitude:String?): MutableLiveData<List<StoreData>> {
        val mutableLiveData = MutableLiveData<List<StoreData>>()
        // Without both coordinates the query filters only on is_active; if either value is null,
        // neither is sent. Here is_active is a JSON boolean, not a quoted string.
        var query="{\"is_active\":true}"
        if(latitude!=null && longitude!=null) {
            query =
                "{\"latitude\": \"$latitude\", \"longitude\": \"$longitude\",\"is_active\":true}"
        }

        BaseApplication.doServerCall(
            {
                StorePageRequest.getStoresList(query)
            },
            object : ServerInterface<OnlyDataList<StoreData>> {
                override fun onSuccess(data: OnlyDataList<StoreData>) {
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


    /**
     * Unlike the other methods, failures keep a message: an ApiError passes its own message, and
     * any other throwable gets a fixed user-facing text; data is null in both error cases.
     */
    internal fun getAllBannersData(storeId: String): MutableLiveData<Resource<AllBannerData>> {
        val allBanners = MutableLiveData<Resource<AllBannerData>>()
        BaseApplication.doServerCall(
            {
                StorePageRequest.getStoreBanners(storeId)
            },
            object : ServerInterface<OnlyDataMeta<AllBannerData>> {
                override fun onSuccess(data: OnlyDataMeta<AllBannerData>) {
                    // Logs the banner payload at error level under the tag bannerdata on every
                    // successful fetch.
                    Log.e("bannerdata",data.data.toString())
                    allBanners.value = Resource.success(data.data)

                }

                override fun onCustomError(e: ApiError) {
                    allBanners.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    allBanners.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        )
        return allBanners
    }

}
