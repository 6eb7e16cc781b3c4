/*
 * Wraps mission-related server calls and turns each into a LiveData stream of Resource values that
 * the UI can observe. Each public method creates a fresh MutableLiveData, passes
 * BaseApplication.doServerCall a lambda that builds the TimelineRequest call, and returns the
 * LiveData at once. The result is filled in later by the ServerInterface callback. Success maps
 * the payload to Resource.success. Transport failures map to a fixed generic message.
 * Server-reported errors surface the server's message when it has one. The repository holds no
 * state between calls, so every call returns its own independent LiveData.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.LoginPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.greatmission.AprilRamadhanHistoryPojo
import com.belvarel.soco.model.greatmission.DailyCheckInPojo
import com.belvarel.soco.model.greatmission.GreatMissionData
import com.belvarel.soco.model.greatmission.GreatMissionPointsPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

/**
 * Shared access goes through instanceGreatMissionRepository. The constructor is still public, so
 * extra instances can be created and would behave the same, since no fields are kept.
 */
class GreatMissionRepository {

    object HOLDER {
        val INSTANCE = GreatMissionRepository()
    }

    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE on first access and caches it, so every later
         * read returns that same object.
         */
        val instanceGreatMissionRepository: GreatMissionRepository by lazy { HOLDER.INSTANCE }
    }

    /**
     * Requests a page of history for a mission, with a fixed page size of 10 and skip as the
     * offset. For example, skip = 20 is sent as "20" with limit "10", which asks for the third
     * page.
     */
    fun aprilramdhanHistory(
        missionId:String?,
        skip:Int
    ): MutableLiveData<Resource<List<AprilRamadhanHistoryPojo>>> {
        val data = MutableLiveData<Resource<List<AprilRamadhanHistoryPojo>>>()
        BaseApplication.doServerCall({
            TimelineRequest.aprilRamadhanHistory(
                missionId, skip
                .toString(), "10"
            )
        }, object : ServerInterface<OnlyDataMeta<List<AprilRamadhanHistoryPojo>>> {
            // Unlike the single-object methods below, this passes result.data without a null
            // check.
            override fun onSuccess(result: OnlyDataMeta<List<AprilRamadhanHistoryPojo>>) {
                data.value = Resource.success(result.data)
            }

            override fun onError(e: Throwable) {
                data.value = Resource.error("Something went wrong, please try again later.", null)
            }

            // An empty server message falls back to the same generic text that onError uses, so
            // the UI always receives some non-empty error string.
            override fun onCustomError(e: ApiError) {
                if (e.message.isNotEmpty())
                    data.value = Resource.error(e.message, null)
                else
                    data.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return data
    }

    /**
     * Fetches the daily check-in list for a mission. Its success and error mapping is the same as
     * the history call, without paging parameters.
     */
    fun getCheckInsData(
        missionId:String?
    ): MutableLiveData<Resource<List<DailyCheckInPojo>>> {
        val data = MutableLiveData<Resource<List<DailyCheckInPojo>>>()
        BaseApplication.doServerCall({
            TimelineRequest.getCheckInsData(
                missionId
            )
        }, object : ServerInterface<OnlyDataMeta<List<DailyCheckInPojo>>> {
            override fun onSuccess(result: OnlyDataMeta<List<DailyCheckInPojo>>) {
                data.value = Resource.success(result.data)
            }

            override fun onError(e: Throwable) {
                data.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                if (e.message.isNotEmpty())
                    data.value = Resource.error(e.message, null)
                else
                    data.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return data
    }

    /**
     * Looks a mission up by name rather than by id, sending the name inside a JSON filter query
     * parameter.
     */
    fun getGreatMissionDataWithFilter(referenceCode:String): MutableLiveData<Resource<GreatMissionData>> {
        val data = MutableLiveData<Resource<GreatMissionData>>()
        val param = HashMap<String, String>()
        // The reference code is inserted directly into the JSON text. For example, "abc" produces
        // the filter value {"name":"abc"}.
        param["filter"]="{\"name\":\"$referenceCode\"}"
        BaseApplication.doServerCall({
            TimelineRequest.getMissionWithFilter(
                param
            )
        }, object : ServerInterface<OnlyData<GreatMissionData>> {
            override fun onSuccess(result: OnlyData<GreatMissionData>) {
                // A successful response with no data is reported as an error, so observers never
                // see a success carrying a null mission.
                if(result.data!=null)
                   data.value = Resource.success(result.data)
                else
                    data.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onError(e: Throwable) {
                data.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                if (e.message.isNotEmpty())
                    data.value = Resource.error(e.message, null)
                else
                    data.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return data
    }

    /**
     * Same pattern as the filter lookup: a null payload becomes the generic error instead of a
     * success.
     */
    fun getGreatMissionPointsData(
        missionId:String
    ): MutableLiveData<Resource<GreatMissionPointsPojo>> {
        val data = MutableLiveData<Resource<GreatMissionPointsPojo>>()
        BaseApplication.doServerCall({
            TimelineRequest.getGreatMissionPointsData(
                missionId
            )
        }, object : ServerInterface<OnlyData<GreatMissionPointsPojo>> {
            override fun onSuccess(result: OnlyData<GreatMissionPointsPojo>) {
                if(result.data!=null)
                    data.value = Resource.success(result.data)
                else
                    data.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onError(e: Throwable) {
                data.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                if (e.message.isNotEmpty())
                    data.value = Resource.error(e.message, null)
                else
                    data.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return data
    }

    /**
     * Posts a check-in for the given mission and emits the created check-in. This is the only call
     * whose server errors go through handleError instead of the inline message check.
     */
    fun userMeCheckIn(
        missionId:String
    ): MutableLiveData<Resource<DailyCheckInPojo>> {
        val data = MutableLiveData<Resource<DailyCheckInPojo>>()
        // The body is a JSON object with the single property mission_id.
        val param = JsonObject()
        param.addProperty("mission_id", missionId)
        BaseApplication.doServerCall({
            TimelineRequest.userMeCheckIn(
                param
            )
        }, object : ServerInterface<OnlyData<DailyCheckInPojo>> {
            override fun onSuccess(result: OnlyData<DailyCheckInPojo>) {
                if(result.data!=null)
                    data.value = Resource.success(result.data)
                else
                    data.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onError(e: Throwable) {
                data.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                // Delegates so the response body can be parsed for a structured error code and
                // message.
                handleError(e, data)
            }
        })
        return data
    }


    /**
     * Fills mutableData with an error Resource. When the ApiError carries a body, it prefers the
     * message inside that body. Otherwise it uses e.message, and falls back to the generic text
     * when that is empty.
     */
    internal fun handleError(
        e: ApiError,
        mutableData: MutableLiveData<Resource<DailyCheckInPojo>>
    ) {
        if (!e.body.isNullOrEmpty()) {
            // Only the errorCode and message fields of the wrapper are read here, so the LoginPojo
            // type argument just sets the shape Gson parses the body into.
            val type = object : TypeToken<OnlyData<LoginPojo>>() {}.type
            val b: OnlyData<LoginPojo> = Gson().fromJson(e.body, type)
            // ALREADY_REPORTED uses the body's message directly, without the emptiness check
            // applied to other codes below.
            if (b.errorCode == "ALREADY_REPORTED")
                mutableData.value = Resource.error(b.message!!, null)
            else {
                // Any other error code shows the body's message when it is non-null and non-empty,
                // otherwise the generic text.
                if (b.message?.isNotEmpty() == true) {
                    mutableData.value = Resource.error(b.message!!, null)
                } else
                    mutableData.value = Resource.error("Something went wrong, please try again later.", null)

            }
        } else {
            // With no body to parse, this applies the same message-or-generic rule as
            // onCustomError in the other methods.
            if(e.message.isNotEmpty())
                mutableData.value = Resource.error(e.message, null)
            else
                mutableData.value = Resource.error("Something went wrong, please try again later.", null)
        }
    }

}
