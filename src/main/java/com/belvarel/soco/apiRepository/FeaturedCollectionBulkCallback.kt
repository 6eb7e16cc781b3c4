/*
 * Turns the outcome of a featured-collection server call into a Resource on the supplied LiveData,
 * so observers get either the unwrapped data or an error text with null data. Every callback
 * assigns the value directly, which LiveData only allows on the main thread.
 */
package com.belvarel.soco.apiRepository

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParser
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.collections.models.FeaturedCollectionData
import com.belvarel.soco.utils.Resource

class FeaturedCollectionBulkCallback(
    private val mutableData: MutableLiveData<Resource<FeaturedCollectionData>>,
) : ServerInterface<OnlyData<FeaturedCollectionData>> {
    override fun onCustomError(e: ApiError) {
        if (e.code == ApiError.NO_INTERNET) {
            mutableData.value =
                Resource.error("No internet connection. Please try again.", null)
        } else {
            // Stays null unless the body parses as a JSON object holding errorCode; a missing body
            // or a parse failure is swallowed by the catch below.
            var errorCode: String? = null
            try {
                e.body?.run {
                    val jsonObject = JsonParser.parseString(this).asJsonObject
                    if (jsonObject.has("errorCode")) {
                        errorCode = jsonObject["errorCode"].asString
                    }
                }
            } catch (e: Exception) {
            }
            // Only the limit error code is reported as is; any other error shows the server message.
            if (errorCode == "EXCEED_MAX_LIMIT") {
            } else {
                errorCode = e.message
            }

            // For example, {"errorCode":"EXCEED_MAX_LIMIT"} posts that code, while
            // {"errorCode":"OTHER"} posts e.message; a null result posts an empty string.
            mutableData.value = Resource.error(errorCode ?: "", null)
        }
    }

    override fun onError(e: Throwable) {
        mutableData.value = Resource.error("Something went wrong, please try again later.", null)
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(data: OnlyData<FeaturedCollectionData>) {
        mutableData.value = Resource.success(data.data)
    }

}
