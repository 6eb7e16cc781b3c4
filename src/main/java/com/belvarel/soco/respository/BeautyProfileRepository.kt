/*
 * Loads beauty and interest tag lists, refreshes the stored user session, and submits beauty and
 * interest profile updates through BaseApplication.doServerCall, reporting each outcome through
 * LiveData. Each public method creates a new MutableLiveData, sets the shared progressLoader to
 * true, starts the request and returns the LiveData at once. The ServerInterface callbacks later
 * post a Resource or Boolean and set progressLoader back to false. The interest-tag path can take
 * the user's current selection and return the server's tags with the matching sub-tags flagged as
 * selected.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BeautyProfileRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.InterestProfileRequest
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.utils.Resource
import retrofit2.HttpException

class BeautyProfileRepository {
    /**
     * Set only by updateBeautyProfile. Every other method reports its errors through the Resource
     * in the LiveData it returns.
     */
    var message = MutableLiveData<String>()

    /**
     * Holds the single repository instance. The companion hands it out lazily.
     */
    object HOLDER {
        val INSTANCE = BeautyProfileRepository()
    }

    /**
     * Loading flag shared by every request on the single instance. Each method sets it to true
     * before its call and sets it to false in whichever callback runs.
     */
    var progressLoader = MutableLiveData<Boolean>()

    companion object {
        // lazy creates nothing until first access. After that, the property and the function below
        // both return this same HOLDER.INSTANCE object.
        val instanceBeautyProfileRepository: BeautyProfileRepository by lazy { HOLDER.INSTANCE };
        // JvmName gives the function a different JVM name, so it does not clash with the getter
        // generated for the property above, which would also be
        // getInstanceBeautyProfileRepository.
        @JvmName("getInstanceBeautyProfileRepositoryFunction") fun getInstanceBeautyProfileRepository() = instanceBeautyProfileRepository
    }

    /**
     * Flattens one level only: each top-level item contributes its sub-tags, keyed by sub-tag id,
     * and the top-level items themselves are never added. For example, A{s1,s2} and B{s2'} with
     * the same id "2" give {"1"→s1, "2"→s2'}.
     */
    private fun getHashMapOfSubTags(listDataToProcess: List<NewBeautyProfilePojo>): java.util.HashMap<String, NewBeautyProfilePojo> {
        val maps = java.util.HashMap<String, NewBeautyProfilePojo>()

        var i = 0

        while (i < listDataToProcess.size) {

            val datum = listDataToProcess[i]
            // Items whose subtags list is null or empty add nothing.
            if (!datum.subtags.isNullOrEmpty()) {
                var j = 0

                while (j < datum.subtags!!.size) {
                    val subTags = datum.subtags!![j]
                    // Sub-tags with a null id are skipped. A repeated id overwrites the earlier
                    // entry, so the last one seen wins.
                    subTags.id?.let {
                        maps.put(it, subTags)
                    }
                    j++
                }

            }
            i++


        }
        return maps
    }

    // Marks the response's sub-tags that are also present in the selected data.
    private fun mappingTag(
        response: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>,
        selectData: List<NewBeautyProfilePojo>
    ): List<NewBeautyProfilePojo>? {
        // If response.data is null, the map stays empty, nothing is marked, and the method returns
        // null.
        var maps = java.util.HashMap<String, NewBeautyProfilePojo>()
        response.apply {
            response.data?.apply {
                // The map values are references to the sub-tag objects inside response.data.
                // Setting isSelected on them therefore changes the returned list in place.
                maps = getHashMapOfSubTags(response.data!!)
            }
        }
        // Only the ids of the selection are compared. Its objects themselves are never modified.
        val selected = getHashMapOfSubTags(selectData)
        val iterator = maps?.keys?.iterator()
        while (iterator!!.hasNext()) {
            val keys = iterator.next().toString()
            // For example, with response sub-tag ids {"1","2","3"} and selected ids {"2"}, only
            // sub-tag "2" gets isSelected = true. The others keep whatever value they already had,
            // because none is set to false.
            if (selected.containsKey(keys)) {
                val perference = maps.get(keys)
                perference!!.isSelected = true

            }

        }
        // Returns the same list it received, not a copy, now carrying the flags.
        return response.data
    }

    /**
     * Returns a new LiveData per call. It receives either success with a non-empty tag list or an
     * error Resource with null data.
     */
    fun getBeautyTags(): MutableLiveData<Resource<List<NewBeautyProfilePojo>>> {
        val beautyList = MutableLiveData<Resource<List<NewBeautyProfilePojo>>>()
        progressLoader.value = true
        // The lambda issues the request. Exactly one of onError, onCustomError or onSuccess then
        // posts the result.
        BaseApplication.doServerCall({
            UserRequest.getUserBeautyAsync()
        }, serverInterface = object :
            ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
            override fun onError(e: Throwable) {
                progressLoader.value = false
                beautyList.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                progressLoader.value = false
                // An empty ApiError message falls back to the generic text, so the error Resource
                // never carries an empty string.
                if (e.message.isNotEmpty()) {
                    beautyList.value = Resource.error(e.message, null)
                } else {
                    beautyList.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onSuccess(data: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>) {
                // An empty or null list counts as a failure. The server's meta message is used if
                // present, otherwise the generic text.
                if (!data.data.isNullOrEmpty()) {
                    beautyList.value = Resource.success(data.data)
                } else {
                    beautyList.value = Resource.error(
                        data.meta?.message ?: "Something went wrong, please try again later.",
                        null
                    )
                }
                progressLoader.value = false
            }
        })
        return beautyList
    }

    /**
     * When alSelected is null or empty, the server list is returned as is. Otherwise its sub-tags
     * are flagged against the selection first.
     */
    fun getInterestTags(alSelected: List<NewBeautyProfilePojo>?): MutableLiveData<Resource<List<NewBeautyProfilePojo>>> {
        val interestList = MutableLiveData<Resource<List<NewBeautyProfilePojo>>>()
        progressLoader.value = true
        BaseApplication.doServerCall({
            UserRequest.getInterest()
        }, serverInterface = object :
            ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
            override fun onError(e: Throwable) {
                progressLoader.value = false
                interestList.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                progressLoader.value = false
                if (e.message.isNotEmpty()) {
                    interestList.value = Resource.error(e.message, null)
                } else {
                    interestList.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onSuccess(data: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>) {
                if (!data.data.isNullOrEmpty()) {
                    if (!alSelected.isNullOrEmpty()) {
                        // data.data is non-empty here, so mappingTag returns that same list with
                        // the flags applied, copied into an ArrayList.
                        interestList.value = Resource.success(
                            mappingTag(data, alSelected)?.toCollection(
                                java.util.ArrayList<NewBeautyProfilePojo>()
                            )
                        )
                    } else {
                        interestList.value =
                            Resource.success(data.data?.toCollection(ArrayList<NewBeautyProfilePojo>()))
                    }

                } else {
                    interestList.value = Resource.error(
                        data.meta?.message ?: "Something went wrong, please try again later.",
                        null
                    )
                }
                progressLoader.value = false
            }
        })
        return interestList
    }

    /**
     * Fetches the current user and rewrites the locally stored session and profile preferences
     * from it. It posts success(true) only after every preference is written.
     */
    fun onSkip(): MutableLiveData<Resource<Boolean>> {
        progressLoader.value = true
        var skipUpdate = MutableLiveData<Resource<Boolean>>()
        BaseApplication.doServerCall({
            UserSocoRequest.userMe()
        }, serverInterface = object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
            override fun onError(e: Throwable) {
                progressLoader.value = false
                if (e is HttpException) {
                    // A 401 logs the user out locally before the generic error is posted. Other
                    // HTTP codes and non-HTTP errors only post the error.
                    if (e.code() == StatusCode.UNAUTHORIZED) {
                        BaseApplication.prefHelper.logoutUser()
                    }
                }
                skipUpdate?.value = Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                progressLoader.value = false
                if (e.message.isNotEmpty()) {
                    skipUpdate?.value = Resource.error(e.message, null)
                } else {
                    skipUpdate?.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
                if (data.data != null) {
                    val userDataNew = data.data!!
                    // The display name is built as "first last". The session keeps the token
                    // already stored under "token_soco", read with "token2" as the default
                    // argument, rather than taking one from this response.
                    BaseApplication.prefHelper.createLoginSession(
                        userDataNew.firstNameNew + " " + userDataNew.lastNameNew,
                        userDataNew.userNameNew,
                        userDataNew.id,
                        BaseApplication.prefHelper.readFromPreferences(
                            "token_soco",
                            "token2"
                        )!!,
                        userDataNew.image,
                        userDataNew.email
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "beauty_point",
                        userDataNew.beautyPointEarned
                    )
                    val token = BaseApplication.prefHelper.readFromPreferences(
                        "token_soco", "token2"
                    )!!
                    BaseApplication.prefHelper.saveToPreference("token_soco", token)
                    BaseApplication.prefHelper.saveToPreference("userid", userDataNew.id)
                    BaseApplication.prefHelper.saveToPreference(
                        "fname",
                        userDataNew.firstNameNew
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "lname",
                        userDataNew.lastNameNew
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "Phone",
                        userDataNew.phoneNo
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "is_new_otp_user",
                        userDataNew.is_new_otp_user
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "is_verified_phone",
                        userDataNew.is_verified_phone
                    );
                    BaseApplication.prefHelper.saveToPreference(
                        "is_verified_email",
                        userDataNew.is_verified_email
                    )
                    // Stores the number of addresses, not the addresses themselves. The value is
                    // null when addressList is null.
                    BaseApplication.prefHelper.saveToPreference(
                        "address",
                        userDataNew.addressList?.size
                    )
                    // Stores only the points count. The value is null when points is null.
                    BaseApplication.prefHelper.saveToPreference(
                        "SOCO_POINTS",
                        userDataNew.points?.count
                    )
                    BaseApplication.prefHelper.saveToPreference(
                        "user_level",
                        userDataNew.userLevelNew
                    )
                    // A null phoneCode is stored as an empty string.
                    BaseApplication.prefHelper.setCountryCode(userDataNew.phoneCode ?: "")
                    skipUpdate?.value = Resource.success(true)
                } else {
                    // A response without user data posts the generic error and leaves the
                    // preferences untouched.
                    skipUpdate?.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
                progressLoader.value = false
            }
        })




        return skipUpdate
    }

    /**
     * Sets beauty_profile_created_from on the caller's request object itself, choosing the VN or
     * the default register source. The returned LiveData is only ever set to true; every failure
     * goes to the shared message field instead, so callers must observe both.
     */
    fun updateBeautyProfile(beauty: BeautyProfileRequest): MutableLiveData<Boolean> {
        val update = MutableLiveData<Boolean>()
        if (BaseApplication.prefHelper.isCountryVN()) {
            beauty.beauty_profile_created_from = "soco_android_vn_register"
        } else {
            beauty.beauty_profile_created_from = "soco_android_register"
        }
        progressLoader.value = true
        BaseApplication.doServerCall({
            UserSocoRequest.updateBeautyAsyncScreen(beauty)
        }, serverInterface = object : ServerInterface<OnlyDataMeta<Boolean>> {
            override fun onError(e: Throwable) {
                progressLoader.value = false
                // If BaseApplication.context is null, message is posted as null.
                message.value = BaseApplication.context?.getString(R.string.error_general)
            }

            override fun onCustomError(e: ApiError) {
                progressLoader.value = false
                // Both branches post R.string.error_general, so the text of the ApiError does not
                // reach message.
                if (e.message.isNotEmpty()) {
                    message.value = BaseApplication.context?.getString(R.string.error_general)
                } else {
                    message.value = BaseApplication.context?.getString(R.string.error_general)
                }
            }

            override fun onSuccess(data: OnlyDataMeta<Boolean>) {
                // Only a response that isSuccessful() sets update. Otherwise the response's own
                // message is posted to the shared field.
                if (data.isSuccessful()) {
                    update.value = true
                } else {
                    message.value = data.message
                }
                progressLoader.value = false
            }
        })

        return update
    }

    /**
     * A null or empty screenName picks the register source by country, as updateBeautyProfile
     * does. A non-empty screenName is written to beauty_profile_created_from exactly as given.
     */
    fun updateInterestProfile(
        data: InterestProfileRequest,
        screenName: String?
    ): MutableLiveData<Resource<Boolean>> {
        val interestUpdate = MutableLiveData<Resource<Boolean>>()
        if (screenName == null || screenName.isEmpty()) {
            if (BaseApplication.prefHelper.isCountryVN()) {
                data.beauty_profile_created_from = "soco_android_vn_register"
            } else {
                data.beauty_profile_created_from = "soco_android_register"
            }
        } else {
            data.beauty_profile_created_from = screenName
        }
        progressLoader.value = true
        BaseApplication.doServerCall({
            // This method's request goes through UserRequest and is parsed as OnlyData, not
            // OnlyDataMeta, so success is read from data.success rather than from isSuccessful().
            UserRequest.updateInterestScreen(data)
        }, serverInterface = object : ServerInterface<OnlyData<Boolean>> {
            override fun onError(e: Throwable) {
                progressLoader.value = false
                interestUpdate?.value =
                    Resource.error("Something went wrong, please try again later.", null)
            }

            override fun onCustomError(e: ApiError) {
                progressLoader.value = false
                // An empty ApiError message falls back to the generic text.
                if (e.message.isNotEmpty()) {
                    interestUpdate?.value = Resource.error(e.message, null)
                } else {
                    interestUpdate?.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onSuccess(data: OnlyData<Boolean>) {
                // Only an explicit true success posts success; false or null posts the generic
                // error.
                if (data.success == true) {
                    interestUpdate?.value =
                        Resource.success(true)
                } else {
                    interestUpdate?.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
                progressLoader.value = false
            }
        })
        return interestUpdate
    }


}
