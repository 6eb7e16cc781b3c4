/*
 * Wraps the newsletter and user-profile server calls. Each internal method returns a new
 * MutableLiveData at once, and a ServerInterface callback passed to BaseApplication.doServerCall
 * later fills it with a Resource success or error. updatePreferences picks a token, sends four
 * flags and then either posts a null success or chains into userMe. userMe posts the user and
 * caches points, level and a profile flag in prefHelper. onCustomError passes on the server
 * message, while onError uses a fixed generic message.
 */
package com.belvarel.soco.ui.preferences.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewsletterUserResponse
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.utils.Resource

class EmailNewsLetterApiRepo {

    companion object {
        /**
         * Shared instance that is built by HOLDER's initializer on the first read of this
         * property.
         */
        val instanceEmailNewsLetterApiRepo: EmailNewsLetterApiRepo by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = EmailNewsLetterApiRepo()
    }

    /**
     * The returned LiveData holds no value until one of the callbacks below runs.
     */
    internal fun loadNewsletter(): MutableLiveData<Resource<List<NewsletterUserResponse>?>> {
        val dataResponse = MutableLiveData<Resource<List<NewsletterUserResponse>?>>()
        BaseApplication.doServerCall(method = {
            UserRequest.userNewsletter()
        }, serverInterface = object : ServerInterface<OnlyDataList<NewsletterUserResponse>> {
            override fun onSuccess(data: OnlyDataList<NewsletterUserResponse>) {
                // A null list is reported as an error, but an empty list still counts as a
                // success.
                data.data?.let {
                    dataResponse.value =
                        Resource.success(it.toMutableList())
                } ?: dataResponse.setValue(
                    Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                )
            }

            override fun onCustomError(e: ApiError) {
                dataResponse.setValue(Resource.error(e.message, null))
            }

            override fun onError(e: Throwable) {
                dataResponse.setValue(
                    Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                )
            }
        })
        return dataResponse
    }

    /**
     * Flags are sent in the order checked, checked3, checked1, checked2. For example, a call with
     * (a, b, c, d) passes a, d, b, c to updateNewsletter.
     */
    internal fun updatePreferences(
        checked: Boolean,
        checked1: Boolean,
        checked2: Boolean,
        checked3: Boolean,
        edit: Boolean
    ): MutableLiveData<Resource<UserPojoNew?>> {
        val dataResponse = MutableLiveData<Resource<UserPojoNew?>>()
        // With edit true, or with no registerToken, the stored token is used unchanged. With edit
        // false and registerToken "abc", the call gets "Bearer abc".
        val token =
            if (edit || BaseApplication.prefHelper.registerToken == null) {
                BaseApplication.prefHelper.token
            } else {
                "Bearer ${BaseApplication.prefHelper.registerToken}"
            }
        BaseApplication.doServerCall(method = {
            UserRequest.updateNewsletter(
                token,
                checked,
                checked3,
                checked1,
                checked2
            )
        }, serverInterface = object : ServerInterface<OnlyDataMeta<String>> {
            override fun onSuccess(data: OnlyDataMeta<String>) {
                // When edit is false, the update response is ignored, and observers get userMe's
                // result (the user or its error) in the same LiveData.
                if (!edit) {
                    userMe(dataResponse)
                } else {
                    dataResponse.value = Resource.success(null)
                }
            }

            override fun onCustomError(e: ApiError) {
                dataResponse.setValue(Resource.error(e.message, null))
            }

            override fun onError(e: Throwable) {
                dataResponse.setValue(
                    Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                )
            }
        })
        return dataResponse
    }

    internal fun getUserData(): MutableLiveData<Resource<UserPojoNew?>> {
        val dataResponse = MutableLiveData<Resource<UserPojoNew?>>()
        userMe(dataResponse)
        return dataResponse
    }

    /**
     * Fills the caller's LiveData rather than creating one, so getUserData and a non-edit
     * updatePreferences share this result path.
     */
    private fun userMe(dataResponse: MutableLiveData<Resource<UserPojoNew?>>) {
        BaseApplication.doServerCall(method = {
            UserSocoRequest.userMe()
        }, serverInterface = object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
            override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
                // This posts a success even when data.data is null, and the preference saves below
                // then receive null.
                dataResponse.value = Resource.success(data.data)
                BaseApplication.prefHelper.saveToPreference("SOCO_POINTS", data.data?.points?.count)
                BaseApplication.prefHelper.saveToPreference("user_level", data.data?.userLevelNew)
                //profile_profile
                if (data.data?.milestone?.contains("completed_profile") == true) {
                    // This only ever sets the flag to true, and nothing here resets it when the
                    // milestone is absent.
                    BaseApplication.prefHelper.saveToPreference("profile_profile", true)
                }
            }

            override fun onCustomError(e: ApiError) {
                dataResponse.setValue(Resource.error(e.message, null))
            }

            override fun onError(e: Throwable) {
                dataResponse.setValue(
                    Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                )
            }
        })
    }
}
