/*
 * Builds paged query maps for point-history and campaign listings and runs each through
 * BaseApplication.doServerCall with a TimelineRequest call. Every method creates a fresh
 * MutableLiveData, returns it at once, and lets the ServerInterface callback fill it later, so
 * callers must observe the instance they were given. Point-history methods wrap outcomes in
 * Resource success or error, while the campaign methods post the list, or null on any failure.
 * Filters are JSON strings using operators such as $ne, $gt and $lte inside the "filter"
 * parameter, and every method except getNearExpireActivePoints forwards skip as given with a limit
 * of 10.
 */
package com.belvarel.soco.ui.pointsandrewards.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.campaign.Campaigns
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class CampaignHistoryApiRepository {

    /**
     * Fetches point history newest first, leaving out entries whose transaction_type is
     * "remainder". The query map holds the same entries as getPointHistoryCustom's; only the
     * insertion order differs, which a HashMap does not keep.
     */
    internal fun getPointHistoryNew(skip: String): MutableLiveData<Resource<MutableList<PointHistory>>> {
        val result = MutableLiveData<Resource<MutableList<PointHistory>>>()
        val mhashMap = HashMap<String, String>()
        // The backslash before each dollar sign stops Kotlin string templating, so the server
        // receives the literal {"transaction_type":{"$ne":"remainder"}}.
        mhashMap["filter"] = "{\"transaction_type\":{\"\$ne\":\"remainder\"}}"
        // skip is an offset counted in records, so with limit 10 the third page needs skip "20".
        mhashMap["skip"] = skip
        mhashMap["limit"] = "10"
        mhashMap["sort"] = "-created_at"
        BaseApplication.doServerCall(method = {
            TimelineRequest.getPointHistory(mhashMap)
        }, serverInterface = object : ServerInterface<OnlyDataList<PointHistory>> {
            override fun onSuccess(d: OnlyDataList<PointHistory>) {
                // A success with null data is possible when d.data is null, so observers must
                // handle a null list even on success.
                result.value = Resource.success(d.data?.toMutableList())
            }

            override fun onCustomError(e: ApiError) {
                result.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                // The Throwable's own message is dropped and replaced by this fixed text.
                result.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return result
    }

    /**
     * Sends no filter, so unlike the other two history queries this one includes "remainder"
     * transactions.
     */
    internal fun getPointHistory(skip: String): MutableLiveData<Resource<MutableList<PointHistory>>> {
        val result = MutableLiveData<Resource<MutableList<PointHistory>>>()
        val mhashMap = HashMap<String, String>()
        mhashMap["skip"] = skip
        mhashMap["limit"] = "10"
        mhashMap["sort"] = "-created_at"
        BaseApplication.doServerCall(method = {
            TimelineRequest.getPointHistory(mhashMap)
        }, serverInterface = object : ServerInterface<OnlyDataList<PointHistory>> {
            override fun onSuccess(d: OnlyDataList<PointHistory>) {
                result.value = Resource.success(d.data?.toMutableList())
            }

            override fun onCustomError(e: ApiError) {
                result.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                result.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return result
    }

    /**
     * The entries match getPointHistoryNew, so both return the same pages.
     */
    internal fun getPointHistoryCustom(skip: String): MutableLiveData<Resource<MutableList<PointHistory>>> {
        val result = MutableLiveData<Resource<MutableList<PointHistory>>>()
        val mhashMap = HashMap<String, String>()
        mhashMap["skip"] = skip
        mhashMap["limit"] = "10"
        mhashMap["sort"] = "-created_at"
        mhashMap["filter"] = "{\"transaction_type\":{\"\$ne\":\"remainder\"}}"
        BaseApplication.doServerCall(method = {
            TimelineRequest.getPointHistory(mhashMap)
        }, serverInterface = object : ServerInterface<OnlyDataList<PointHistory>> {
            override fun onSuccess(d: OnlyDataList<PointHistory>) {
                result.value = Resource.success(d.data?.toMutableList())
            }

            override fun onCustomError(e: ApiError) {
                result.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                result.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return result
    }

    internal fun getPastCampaigns(skip: String): MutableLiveData<MutableList<Campaigns>> {
        val result = MutableLiveData<MutableList<Campaigns>>()
        val mhashMap = HashMap<String, String>()
        // The cutoff is read at call time, which selects non-deleted campaigns whose end_date is
        // at or before now, with the most recently ended first.
        mhashMap["filter"] = "{\"is_deleted\":false,\"end_date\":{\"\$lte\":\"" + Utils.getFullTimestamp() + "\"}}"
        mhashMap["skip"] = skip
        mhashMap["limit"] = "10"
        mhashMap["sort"] = "-end_date"
        BaseApplication.doServerCall(method = {
            TimelineRequest.getCampaigns(mhashMap)
        }, serverInterface = object : ServerInterface<OnlyDataList<Campaigns>> {
            override fun onSuccess(d: OnlyDataList<Campaigns>) {
                // Observers cannot tell a failed call from a success that carried null data,
                // because both post null.
                result.value = d.data?.toMutableList()
            }

            override fun onCustomError(e: ApiError) {
                // Error details are discarded; only null reaches observers.
                result.value = null
            }

            override fun onError(e: Throwable) {
                result.value = null
            }
        })
        return result
    }

    internal fun getOngoingCampaigns(skip: String): MutableLiveData<MutableList<Campaigns>> {
        val result = MutableLiveData<MutableList<Campaigns>>()
        // The timestamp is read once and then inserted into the filter. Using $gt here and $lte in
        // getPastCampaigns places any campaign into exactly one of the two lists for a given
        // instant.
        val time = Utils.getFullTimestamp()
        val mhashMap = HashMap<String, String>()
        mhashMap["filter"] = "{\"is_deleted\":false,\"end_date\":{\"\$gt\":\"" + time + "\"}}"
        mhashMap["skip"] = skip
        mhashMap["limit"] = "10"
        // Ascending order puts the campaign that ends soonest first.
        mhashMap["sort"] = "end_date"
        BaseApplication.doServerCall(method = {
            TimelineRequest.getCampaigns(mhashMap)
        }, serverInterface = object : ServerInterface<OnlyDataList<Campaigns>> {
            override fun onSuccess(d: OnlyDataList<Campaigns>) {
                result.value = d.data?.toMutableList()
            }

            override fun onCustomError(e: ApiError) {
                result.value = null
            }

            override fun onError(e: Throwable) {
                result.value = null
            }
        })
        return result
    }

    internal fun getActivePointsNew(skip: String): MutableLiveData<Resource<MutableList<PointHistory>>> {
        val result = MutableLiveData<Resource<MutableList<PointHistory>>>()
        val mhashMap = HashMap<String, String>()
        // Keeps entries that are neither expired nor used and whose points are greater than "0".
        mhashMap["filter"] = "{\"is_expired\":false,\"is_used\":false,\"points\":{\"\$gt\":\"0\"}}"
        mhashMap["skip"] = skip
        mhashMap["limit"] = "10"
        mhashMap["sort"] = "-created_at"
        BaseApplication.doServerCall(method = {
            TimelineRequest.getPointHistory(mhashMap)
        }, serverInterface = object : ServerInterface<OnlyDataList<PointHistory>> {
            override fun onSuccess(d: OnlyDataList<PointHistory>) {
                result.value = Resource.success(d.data?.toMutableList())
            }

            override fun onCustomError(e: ApiError) {
                result.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                result.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return result
    }


    /**
     * Returns active points whose expiry falls within the next month, latest expiry first. No skip
     * or limit is sent, so it takes no paging argument.
     */
    internal fun getNearExpireActivePoints(): MutableLiveData<Resource<MutableList<PointHistory>>> {
        val result = MutableLiveData<Resource<MutableList<PointHistory>>>()

        val stDate: String
        val lastDate: String

        // The UTC zone makes the literal 'Z' truthful: 10:00 local time in UTC+2 is formatted as
        // 08:00:00.000Z.
        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var calendar = Calendar.getInstance()
        // Adding zero months leaves the start of the window at the current instant.
        calendar.add(Calendar.MONTH, 0)
        stDate = sdf.format(calendar.time)

        sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        calendar = Calendar.getInstance()
        // Calendar clamps to the last valid day, so from January 31 the end lands on February 28
        // or 29.
        calendar.add(Calendar.MONTH, 1)
        lastDate = sdf.format(calendar.time)

        val mhashMap = HashMap<String, String>()
        // $gte and $lte make both window bounds inclusive, so a point expiring exactly at stDate
        // or lastDate is still returned.
        mhashMap["filter"] = "{\"is_expired\":false,\"is_used\":false,\"points\":{\"\$gt\":\"0\"},\"expires_at\":{\"\$gte\":\"" + stDate + "\",\"\$lte\":\"" + lastDate + "\"}}"
        mhashMap["sort"] = "-expires_at"
        BaseApplication.doServerCall(method = {
            TimelineRequest.getPointHistory(mhashMap)
        }, serverInterface = object : ServerInterface<OnlyDataList<PointHistory>> {
            override fun onSuccess(d: OnlyDataList<PointHistory>) {
                result.value = Resource.success(d.data?.toMutableList())
            }

            override fun onCustomError(e: ApiError) {
                result.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                result.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return result
    }

    /**
     * HOLDER creates its INSTANCE when the HOLDER object is first initialized.
     */
    object HOLDER {
        val INSTANCE = CampaignHistoryApiRepository()
    }

    companion object {
        /**
         * lazy delays touching HOLDER until the first access and, in its default synchronized
         * mode, computes the value only once. The constructor is still public, so other instances
         * can be created directly.
         */
        val instanceCampaignHistoryApiRepository: CampaignHistoryApiRepository by lazy { HOLDER.INSTANCE }
    }
}
