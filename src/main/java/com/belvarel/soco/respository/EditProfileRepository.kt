/*
 * Wraps the profile, region and expert-user server calls behind LiveData. Each method creates a
 * fresh MutableLiveData, starts a request through BaseApplication.doServerCall (or the retry
 * variant for cities), and returns the LiveData right away. The onSuccess, onCustomError and
 * onError callbacks then turn the response into a Resource success or error value on it. Some
 * paths also touch shared preferences: profile saves cache the name and phone, the profile fetch
 * can set an incomplete-profile flag or log the user out, and the province lookup falls back to a
 * bundled asset. One shared instance is exposed lazily through HOLDER and the companion object.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.utils.Resource
import java.util.Collections

/**
 * Holds no instance state. Every method builds its own LiveData, so results from separate calls
 * never mix, and callers must observe the returned object rather than a shared stream.
 */
class EditProfileRepository {

    // Falls back to the bundled province list when the server returns nothing or fails.
    fun getProvince(): MutableLiveData<Resource<List<ProvincePojo>?>> {
        // Returned to the caller, who observes it for whichever value a callback sets later.
        val liveData: MutableLiveData<Resource<List<ProvincePojo>?>> = MutableLiveData()
        BaseApplication.doServerCall({ UserRequest.province() },
            object : ServerInterface<OnlyDataListMeta<ProvincePojo, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<ProvincePojo, CodeMessagePojo>) {
                    var provinceList: ArrayList<ProvincePojo> = ArrayList()
                    if (data.data != null && data.data!!.isNotEmpty()) {
                        provinceList.clear()
                        provinceList.addAll(data.data!!)
                        // Both the server path and the fallback path sort with the same
                        // comparator, so observers get the same ordering whichever source supplied
                        // the list.
                        provinceList.sortWith(ProvincePojo.ProvinceNameComparator)
                        liveData.value = Resource.success(provinceList)
                    } else {
                        provinceList.clear()
                        // The cast to ArrayList holds because loadLocalProvince builds an
                        // ArrayList. An empty server list is treated like a missing one and
                        // replaced by the bundled data.
                        provinceList = loadLocalProvince() as ArrayList<ProvincePojo>
                        provinceList.sortWith(ProvincePojo.ProvinceNameComparator)
                        liveData.value = Resource.success(provinceList)
                    }
                }

                // A server-reported error still ends in Resource.success with local data. This
                // method therefore never emits an error state to observers.
                override fun onCustomError(e: ApiError) {
                    val provinceList: ArrayList<ProvincePojo> =
                        loadLocalProvince() as ArrayList<ProvincePojo>
                    provinceList.sortWith(ProvincePojo.ProvinceNameComparator)
                    liveData.value = Resource.success(provinceList)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    val provinceList: ArrayList<ProvincePojo> =
                        loadLocalProvince() as ArrayList<ProvincePojo>
                    provinceList.sortWith(ProvincePojo.ProvinceNameComparator)
                    liveData.value = Resource.success(provinceList)
                }
            })
        return liveData
    }


    fun getCity(provinceId: String?): MutableLiveData<Resource<List<CityPojo>?>> {
        val liveData: MutableLiveData<Resource<List<CityPojo>?>> = MutableLiveData()
        // Callers must pass a non-null provinceId, because the !! throws on null inside the
        // request lambda. This is the only method here that uses the retry variant.
        BaseApplication.doServerCallWithRetry({ UserRequest.getCity(provinceId!!) },
            object : ServerInterface<OnlyDataListMeta<CityPojo, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<CityPojo, CodeMessagePojo>) {
                    if (data.data != null && data.data!!.isNotEmpty()) {
                        // Collections.sort reorders the server's list in place, so the list posted
                        // on the next line is that same sorted object. An empty list is reported
                        // as an error, unlike provinces, which fall back to local data.
                        Collections.sort(data.data!!, CityPojo.CityNameComparator)
                        liveData.value = Resource.success(data.data)
                    } else {
                        liveData.value = Resource.error(
                            "Something went wrong, please try again later.",
                            null
                        )
                    }
                }

                override fun onCustomError(e: ApiError) {
                    // A non-empty ApiError message is shown as is, and otherwise the generic text
                    // is used. Every onCustomError in this class follows this rule.
                    if (e.message.isNotEmpty()) {
                        liveData.value = Resource.error(e.message, null)
                    } else liveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    liveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }
            })
        return liveData
    }


    fun getProfile(): MutableLiveData<Resource<UserPojoNew?>> {
        val liveData: MutableLiveData<Resource<UserPojoNew?>> = MutableLiveData()
        // The profile is requested for the username currently stored in prefHelper, so it reflects
        // whichever account is saved there.
        BaseApplication.doServerCall({ UserSocoRequest.getUserProfile(BaseApplication.prefHelper.username) },
            object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
                override fun onCustomError(e: ApiError) {
                    if (e.message.isNotEmpty()) {
                        liveData.value = Resource.error(e.message, null)
                    } else liveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
                    // A response can reach onSuccess yet still carry a server-level failure, so
                    // isSuccessful decides between success and error.
                    if (data.isSuccessful) {
                        // The flag is written only when both lists are non-null and at least one
                        // is empty. For example, beauty=[] with interest=[x] sets it, beauty=[a]
                        // with interest=[] sets it, and beauty=null writes nothing. This method
                        // never resets the flag to false.
                        if (data.data?.beauty != null && data.data?.interest != null) {
                            if (data.data!!.beauty?.size == 0) {
                                BaseApplication.prefHelper.saveToPreferenceBoolean(
                                    "not_completing_user_profile",
                                    true
                                )
                            } else if (data.data!!.interest?.size == 0) {
                                BaseApplication.prefHelper.saveToPreferenceBoolean(
                                    "not_completing_user_profile",
                                    true
                                )
                            }

                        }
                        // Posted as success even when data.data is null, so observers must handle
                        // a null profile.
                        liveData.value = Resource.success(data.data)
                    } else {
                        // An invalid token logs the user out before the error is posted, so
                        // observers see the error after the session has been cleared.
                        if (data.code == StatusCode.INVALID_TOKEN) BaseApplication.prefHelper.logoutUser()
                        liveData.value = Resource.error(
                            data.message ?: "Something went wrong, please try again later.",
                            null
                        )
                    }

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    liveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }
            })
        return liveData
    }

    /**
     * Sends the edited fields through updateProfile and returns only a Boolean outcome; the
     * returned profile body is not passed on.
     */
    fun saveProfile(registerUserData: RegisterUserData): MutableLiveData<Resource<Boolean?>> {
        val liveData: MutableLiveData<Resource<Boolean?>> = MutableLiveData()
        BaseApplication.doServerCall({ UserSocoRequest.updateProfile(registerUserData) },
            object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
                override fun onCustomError(e: ApiError) {
                    if (e.message.isNotEmpty()) {
                        liveData.value = Resource.error(e.message, null)
                    } else liveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
                    // The early return keeps the cached preferences untouched when the server
                    // rejects the update.
                    if (!data.isSuccessful) {
                        liveData.value = Resource.error(
                            data.message ?: "Something went wrong, please try again later.",
                            null
                        )
                        return
                    }
                    // Each field is cached only when it is non-null. A partial update therefore
                    // leaves the other cached values ("fname", "lname", "Phone") as they were.
                    if (registerUserData.first_name != null) {
                        BaseApplication.prefHelper.saveToPreference(
                            "fname",
                            registerUserData.first_name!!
                        )
                    }
                    if (registerUserData.last_name != null) {
                        BaseApplication.prefHelper.saveToPreference(
                            "lname",
                            registerUserData.last_name!!
                        )
                    }
                    if (registerUserData.phone_no != null) {
                        BaseApplication.prefHelper.saveToPreference(
                            "Phone",
                            registerUserData.phone_no!!
                        )
                    }
                    // Success is posted only after the server has marked the response successful.
                    liveData.value = Resource.success(true)
                }

                // The Throwable is not printed here, only turned into the generic error.
                override fun onError(e: Throwable) {
                    liveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }
            })

        return liveData
    }

    /**
     * Follows the same flow as saveProfile, but calls updateEditProfile and first stamps the
     * origin screen on the request.
     */
    fun saveEditProfile(
        registerUserData: RegisterUserData,
        screenName: String
    ): MutableLiveData<Resource<Boolean?>> {
        val liveData: MutableLiveData<Resource<Boolean?>> = MutableLiveData()
        // An empty screenName gets the default tag. The assignment changes the caller's
        // registerUserData object, so the tag stays on it after the call.
        if (screenName.isEmpty())
            registerUserData.beauty_profile_created_from = "soco_android_edit_profile"
        else
            registerUserData.beauty_profile_created_from = screenName
        BaseApplication.doServerCall({ UserSocoRequest.updateEditProfile(registerUserData) },
            object : ServerInterface<OnlyDataMeta<UserPojoNew>> {
                override fun onCustomError(e: ApiError) {
                    if (e.message.isNotEmpty()) {
                        liveData.value = Resource.error(e.message, null)
                    } else liveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: OnlyDataMeta<UserPojoNew>) {
                    if (!data.isSuccessful) {
                        liveData.value = Resource.error(
                            data.message ?: "Something went wrong, please try again later.",
                            null
                        )
                        return
                    }
                    if (registerUserData.first_name != null) {
                        BaseApplication.prefHelper.saveToPreference(
                            "fname",
                            registerUserData.first_name!!
                        )
                    }
                    if (registerUserData.last_name != null) {
                        BaseApplication.prefHelper.saveToPreference(
                            "lname",
                            registerUserData.last_name!!
                        )
                    }
                    if (registerUserData.phone_no != null) {
                        BaseApplication.prefHelper.saveToPreference(
                            "Phone",
                            registerUserData.phone_no!!
                        )
                    }
                    liveData.value = Resource.success(true)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }
            })

        return liveData
    }

    fun getExpertUserData(
        filterData: String? = "",
        skip: Int = 0
    ): MutableLiveData<Resource<List<UserPojoNew>?>> {
        val liveData: MutableLiveData<Resource<List<UserPojoNew>?>> = MutableLiveData()
        val filter: HashMap<String, String> = HashMap()
        // Values are sent as strings. For example, skip=24 gives filter["skip"]="24" and
        // filter["limit"]="12" for every page.
        filter["skip"] = skip.toString()
        filter["limit"] = "12"

        // The localized semua_label acts as the "no role filter" value. If the context is null
        // this resolves to null.
        var bActiveRole =
            BaseApplication.context?.resources?.getString(R.string.semua_label)

        // Kotlin's nullable equals treats null as equal to null, so a null filterData with a null
        // label also skips the filter. With the default "" and a resolved non-empty label, the
        // filter is added with an empty role.
        if (!filterData.equals(bActiveRole)) {
            // filterData is inserted into the JSON text as is. For example, "Makeup" becomes
            // {"expert_role": "Makeup"}.
            filter["filter"] = "{\"expert_role\": \"$filterData\"}"
        }

        BaseApplication.doServerCall({
            UserSocoRequest.getExpertUserProfileData(filter)
        }, object : ServerInterface<OnlyDataListMeta<UserPojoNew, CodeMessagePojo>> {
            override fun onSuccess(data: OnlyDataListMeta<UserPojoNew, CodeMessagePojo>) {
                // The list is posted unchanged, with no sorting and no empty check, so null or
                // empty results arrive as success.
                liveData.value = Resource.success(data.data)
            }

            override fun onCustomError(e: ApiError) {
                if (e.message.isNotEmpty()) {
                    liveData.value = Resource.error(e.message, null)
                } else liveData.value = Resource.error(
                    "Something went wrong, please try again later.",
                    null
                )
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                liveData.value = Resource.error(
                    "Something went wrong, please try again later.",
                    null
                )
            }
        })
        return liveData
    }

    fun getExpertFeaturedUserData(): MutableLiveData<Resource<List<UserPojoNew>?>> {
        val liveData: MutableLiveData<Resource<List<UserPojoNew>?>> = MutableLiveData()
        val filter: HashMap<String, String> = HashMap()

        // A fixed JSON filter selects featured experts. No skip or limit is sent, so paging is
        // left to the server's defaults.
        filter["filter"] = "{\"is_featured_expert_user\":true}"

        BaseApplication.doServerCall({
            UserSocoRequest.getExpertFeaturedUserData(
                filter
            )
        }, object : ServerInterface<OnlyDataListMeta<UserPojoNew, CodeMessagePojo>> {
            override fun onSuccess(data: OnlyDataListMeta<UserPojoNew, CodeMessagePojo>) {
                liveData.value = Resource.success(data.data)
            }

            override fun onCustomError(e: ApiError) {
                if (e.message.isNotEmpty()) {
                    liveData.value = Resource.error(e.message, null)
                } else liveData.value = Resource.error(
                    "Something went wrong, please try again later.",
                    null
                )
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                liveData.value = Resource.error(
                    "Something went wrong, please try again later.",
                    null
                )
            }
        })
        return liveData
    }


    /**
     * Sends no filter map at all. Any selection is made by the server endpoint itself.
     */
    fun getExpertFeaturedFilterData(): MutableLiveData<Resource<List<UserPojoNew>?>> {
        val liveData: MutableLiveData<Resource<List<UserPojoNew>?>> = MutableLiveData()
        BaseApplication.doServerCall({
            UserSocoRequest.getExpertFeaturedFilterData()
        }, object : ServerInterface<OnlyDataListMeta<UserPojoNew, CodeMessagePojo>> {
            override fun onSuccess(data: OnlyDataListMeta<UserPojoNew, CodeMessagePojo>) {
                liveData.value = Resource.success(data.data)
            }

            override fun onCustomError(e: ApiError) {
                if (e.message.isNotEmpty()) {
                    liveData.value = Resource.error(e.message, null)
                } else liveData.value = Resource.error(
                    "Something went wrong, please try again later.",
                    null
                )
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                liveData.value = Resource.error(
                    "Something went wrong, please try again later.",
                    null
                )
            }
        })
        return liveData
    }

    /**
     * Reads the "provinces" asset through Utils and parses it with Gson. Both province error paths
     * and the empty-response path depend on this.
     */
    fun loadLocalProvince(): MutableList<ProvincePojo>? {
        val json = Utils.loadJSONFromAsset(
            BaseApplication.instance,
            "provinces"
        )
        val gson = Gson()
        // The TypeToken keeps the element type that erasure would drop, so Gson builds
        // ProvincePojo objects and not generic maps.
        val type = object : TypeToken<List<ProvincePojo>>() {}.type
        // Copying into an ArrayList gives callers a mutable list they can sort and cast to
        // ArrayList.
        return ArrayList(gson.fromJson<Collection<ProvincePojo>>(json, type))
    }

    /**
     * Creates the single instance when HOLDER is first touched, which happens on the first read of
     * the companion property.
     */
    object HOLDER {
        val INSTANCE = EditProfileRepository()
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads still get the one
         * HOLDER instance.
         */
        val instanceEditProfileRepository: EditProfileRepository by lazy { HOLDER.INSTANCE }
    }
}
