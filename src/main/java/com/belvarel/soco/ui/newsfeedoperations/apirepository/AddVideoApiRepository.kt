/*
 * Wraps four server calls (posting a video, editing one, searching tags and fetching video
 * categories) behind one shared repository instance. Each method builds its request as a lambda,
 * hands it to doServerCall with a ServerInterface callback, and returns a new MutableLiveData at
 * once. That LiveData stays empty until one of the callbacks sets either Resource.success or
 * Resource.error on it. Calls share no state, so each caller observes only the LiveData its own
 * call returned.
 */
package com.belvarel.soco.ui.newsfeedoperations.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.CategoryOrDepartmentRequest
import com.belvarel.soco.api.request.VideoRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseApplication.Companion.doServerCall
import com.belvarel.soco.model.AddVideoContent
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CategoriesNewVideoPojo
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.pojo.TagPojo
import com.belvarel.soco.utils.Resource
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import com.belvarel.soco.utils.StringUtils

/**
 * Callers reach the shared instance through instanceAddVideoApiRepository rather than building
 * their own.
 */
class AddVideoApiRepository{
    //singleton inner class
    object HOLDER {
        /**
         * Created once, when HOLDER is first initialised.
         */
        val INSTANCE = AddVideoApiRepository()
    }

    companion object {

        // Lazily resolves the holder's instance
        val instanceAddVideoApiRepository: AddVideoApiRepository by lazy { HOLDER.INSTANCE }
    }

//1.posting video details..
    fun postVideo(addVideoContent: AddVideoContent): MutableLiveData<Resource<OnlySuccess>> {
        // A new LiveData for every call, so results from separate posts never mix.
        var data = MutableLiveData<Resource<OnlySuccess>>()

        // The request is passed as a lambda so doServerCall decides when to run it; onError
        // handles thrown failures and onCustomError handles errors the API reports as ApiError.
        doServerCall({ VideoRequest.postVideo(addVideoContent) }, object : ServerInterface<OnlySuccess> {
            override fun onSuccess(onlySuccess: OnlySuccess) {
                data.value = Resource.success(onlySuccess)
            }

            override fun onError(error: Throwable) {
                try {
                    // If the error is not an HttpException or has no body, "{}" is parsed,
                    // optString returns an empty string, and the generic message is used; only
                    // errorCode INVALID_YOUTUBE_URL_OR_ID, matched ignoring case, maps to the URL
                    // validation string.
                    if (JSONObject((error as? HttpException)?.response()?.errorBody()?.string() ?: "{}").optString("errorCode").equals("INVALID_YOUTUBE_URL_OR_ID", true)) {
                        var message = BaseApplication.instance.getString(R.string.webUrlValidation)
                            data.value = Resource.error(message, null)
                        return
                    }else{
                        var message = "Something went wrong, please try again later."
                        data.value = Resource.error(message, null)
                        return
                    }
                } catch (e: JSONException) {
                    // An error body that is not valid JSON still produces the generic message.
                    e.printStackTrace()
                    data.value = Resource.error("Something went wrong, please try again later.", null)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onCustomError(apiError: ApiError) {
                // The server's own message is passed straight to the UI.
                data.value = Resource.error(apiError.message, null)
            }
        })
        return data
    }

//2.edit the video
    fun editVideo(addVideoContent: AddVideoContent, videoId: String): MutableLiveData<Resource<OnlySuccess>> {
        var data = MutableLiveData<Resource<OnlySuccess>>()

        // Same flow as postVideo, but every thrown error gets the generic message with no
        // errorCode check.
        doServerCall({ VideoRequest.putVideo(addVideoContent, videoId) }, object : ServerInterface<OnlySuccess> {
            override fun onSuccess(onlySuccess: OnlySuccess) {
                data.value = Resource.success(onlySuccess)
            }

            override fun onError(error: Throwable) {
                var message = "Something went wrong, please try again later."
                data.value = Resource.error(message, null)
            }

            override fun onCustomError(apiError: ApiError) {
                data.value = Resource.error(apiError.message, null)
            }
        })

        return data
    }

//3.for getting tags
    fun getTags(tag: String): MutableLiveData<Resource<List<TagPojo>>> {
        var data = MutableLiveData<Resource<List<TagPojo>>>()
        // The request carries a single "filter" entry holding the JSON query.
        var query = HashMap<String, String>()
        // Regex metacharacters get a backslash, so the tag matches literally; JSONObject.quote then
        // escapes quotes and backslashes, so the tag is always a valid JSON string.
        query.put("filter", "{\"name\":{\"\$regex\":${JSONObject.quote(StringUtils.escapeRegex(tag))},\"\$options\":\"i\"}}")//{"name":{"$regex":"3","$options":"i"}}

        doServerCall({ VideoRequest.getTags(query) }, object : ServerInterface<OnlyDataList<TagPojo>> {
            override fun onSuccess(tagsPostPojo: OnlyDataList<TagPojo>) {

                // The response's data must be non-null, since !! throws otherwise; the list is
                // copied into a new ArrayList before it is published.
                val dataList = java.util.ArrayList<TagPojo>(tagsPostPojo.data!!)
                data.value = Resource.success(dataList)


            }

            override fun onError(error: Throwable) {
                // Network and parse failures are not told apart; the user sees one generic
                // message.
                var message = "Something went wrong, please try again later."
                data.value = Resource.error(message, null)
            }

            override fun onCustomError(apiError: ApiError) {
                data.value = Resource.error(apiError.message, null)
            }
        })
        return data
    }

//4.getting the all  categories,subcategories and departments.
    fun getAllVideoCategories() : MutableLiveData<Resource<CategoriesNewVideoPojo>> {
        var data = MutableLiveData<Resource<CategoriesNewVideoPojo>>()
        // Takes no parameters, so every call fetches the full category response.
        doServerCall({ CategoryOrDepartmentRequest.getAllVideoCategory() }, object : ServerInterface<CategoriesNewVideoPojo> {
            override fun onSuccess(videoCategory: CategoriesNewVideoPojo) {
                data.value = Resource.success(videoCategory)
            }
            override fun onError(error: Throwable) {
                // Same generic fallback as the other calls, so any thrown failure looks the same
                // to observers.
                var message = "Something went wrong, please try again later."
                data.value = Resource.error(message, null)
            }

            override fun onCustomError(apiError: ApiError) {
                data.value = Resource.error(apiError.message, null)
            }
        })
        return data
    }
}
