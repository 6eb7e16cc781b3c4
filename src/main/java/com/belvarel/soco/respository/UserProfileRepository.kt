/*
 * Wraps server calls for provinces, cities, profile-image upload, user registration and profile
 * updates, most of which return a new LiveData that a ServerInterface callback fills once
 * BaseApplication reports the call's outcome. Each request builder from UserRequest or
 * ImageUploadRequest is passed as a lambda to doServerCall or doServerCallWithRetry, and an
 * anonymous ServerInterface turns onSuccess, onError, onCustomError and onSuccessForBody into
 * LiveData values. The image and profile calls also write to the shared progressLoader and message
 * fields, so callers observe these alongside the per-call LiveData. The single instance is reached
 * through instancesUserProfileRepository.
 */
package com.belvarel.soco.respository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.ImageUploadRequest
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CityPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.LoginPojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.ProvincePojo
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.model.UnfollowPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource
import retrofit2.Response
import java.util.Collections

class UserProfileRepository {
    /**
     * getImageUrl and uploadImage set this true before their request and false in each of their
     * callbacks; registerFbUser, updateProfile and updatesdProfile only ever set it false.
     */
    var progressLoader = MutableLiveData<Boolean>()
    /**
     * Holds user-facing error text: the throwable's message from onError in the image calls, or
     * R.string.error_general when the server's response reports isSuccessful as false.
     */
    var message = MutableLiveData<String>()

    /**
     * Returns a new LiveData on each call. It is set once, sorted by ProvinceNameComparator, from
     * the server list or from the bundled asset. On onCustomError it is never set.
     */
    fun getProvince(): MutableLiveData<List<ProvincePojo>> {
        val provinceList = MutableLiveData<List<ProvincePojo>>()
        BaseApplication.doServerCall(
            { UserRequest.province() },
            object : ServerInterface<OnlyDataListMeta<ProvincePojo,CodeMessagePojo>>{
                override fun onCustomError(e: ApiError) {
                }

                // Falls back to the bundled provinces asset when the request fails
                override fun onError(e: Throwable) {
                    val mainList = ArrayList<ProvincePojo>()
                    loadLocalProvince()?.let { mainList.addAll(it) }
                    Collections.sort(mainList, ProvincePojo.ProvinceNameComparator)
                    provinceList.value = mainList
                }

                override fun onSuccess(data: OnlyDataListMeta<ProvincePojo,CodeMessagePojo>) {
                    val mainList = ArrayList<ProvincePojo>()
                    // A null or empty server list is handled like a failure and replaced by the
                    // asset list, so a successful but empty response still yields the bundled
                    // provinces.
                    if (data.data != null && data.data!!.isNotEmpty()) {
                        mainList.addAll(data.data!!)
                        mainList.sortWith(ProvincePojo.ProvinceNameComparator)
                        provinceList.value = mainList
                    }else{
                        mainList.addAll(loadLocalProvince())
                        Collections.sort(mainList, ProvincePojo.ProvinceNameComparator)
                        provinceList.value = mainList
                    }

                }
            }
        )
        return provinceList
    }
    /**
     * Parses the JSON stored in the "provinces" asset with Gson. The TypeToken subclass keeps the
     * List<ProvincePojo> element type through erasure, so elements come back as ProvincePojo
     * objects rather than generic maps. The result is copied into a new ArrayList.
     */
    fun loadLocalProvince(): List<ProvincePojo> {
        Utils.log("Hdk load province local")
        val jsonFileString: String? = Utils.loadJSONFromAsset(BaseApplication.getInstance(), "provinces")
        val listUserType = object : TypeToken<List<ProvincePojo>>() {}.type
        return ArrayList(Gson().fromJson<List<ProvincePojo>>(jsonFileString, listUserType))
    }
    /**
     * Fetches the cities for provinceId. The returned LiveData is set only when the server sends a
     * non-empty list, which is sorted by CityNameComparator. Errors, custom errors and empty lists
     * leave it unset, so observers must cope with never getting a value.
     */
    fun getCity(provinceId: String?): MutableLiveData<List<CityPojo>> {
        val cityList = MutableLiveData<List<CityPojo>>()
        // The callback shares this list and clears it before refilling, so a repeated onSuccess
        // leaves only the latest response in it rather than piling up duplicates.
        val mainList = ArrayList<CityPojo>()
        BaseApplication.doServerCallWithRetry(
            { UserRequest.getCity(provinceId!!) },
            object : ServerInterface<OnlyDataListMeta<CityPojo,CodeMessagePojo>>{
                override fun onCustomError(e: ApiError) {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onSuccess(data: OnlyDataListMeta<CityPojo,CodeMessagePojo>) {
                    if (data.data != null && data.data!!.isNotEmpty()) {
                        mainList.clear()
                        mainList.addAll(data.data!!)
                        Collections.sort(mainList,CityPojo.CityNameComparator)
                        cityList.value = mainList
                    }
                }
            }
        )

        return cityList
    }
    /**
     * Requests an upload URL and publishes it only when the response's isSuccessful is true. In
     * every other case the returned LiveData stays unset, and the outcome shows only through
     * message and progressLoader.
     */
    fun getImageUrl(): MutableLiveData<ImageUploadUrlDataPojo> {
        val imgUploadUrl = MutableLiveData<ImageUploadUrlDataPojo>()
        progressLoader.value = true
        BaseApplication.doServerCall(
            { ImageUploadRequest.getImageUploadUrl() },
            object : ServerInterface<OnlyDataMeta<ImageUploadUrlDataPojo>>{
                // A custom error only clears the loader and posts no message.
                override fun onCustomError(e: ApiError) {
                    progressLoader.value = false
                }

                override fun onError(e: Throwable) {
                    message.value = e.message
                    progressLoader.value = false
                }

                override fun onSuccessForBody(response: Response<OnlyDataMeta<ImageUploadUrlDataPojo>>) {
                    progressLoader.value = false
                }

                override fun onSuccess(data: OnlyDataMeta<ImageUploadUrlDataPojo>) {
                    progressLoader.value = false
                    if (data.isSuccessful){
                        imgUploadUrl.value = data.data
                    }else{
                        // Because context is read with ?., message becomes null when no
                        // application context is available.
                        message.value = BaseApplication.context?.getString(R.string.error_general)
                    }
                }
            }
        )
        return imgUploadUrl
     }

    /**
     * Sends the image at localImageUrl to apiUrl and returns nothing. Callers learn the result
     * only from progressLoader turning false and from message being set on failure; a successful
     * upload sets no message.
     */
    fun uploadImage(context: Context, apiUrl: String, localImageUrl: String)  {
        try {
            progressLoader.value = true
            BaseApplication.doServerCall(
                {
                    ImageUploadRequest.postImageUploadForProfile(
                        context,
                        apiUrl,
                        localImageUrl.toString()
                    )
                },
                object : ServerInterface<OnlyDataMeta<OnlySuccess>>{
                    override fun onCustomError(e: ApiError) {
                        progressLoader.value = false
                    }

                    override fun onError(e: Throwable) {
                        message.value = e.message
                        progressLoader.value = false
                    }

                    override fun onSuccessForBody(response: Response<OnlyDataMeta<OnlySuccess>>) {
                        progressLoader.value = false
                    }

                    override fun onSuccess(data: OnlyDataMeta<OnlySuccess>) {
                        progressLoader.value = false
                        if (!data.isSuccessful){
                            message.value = context.getString(R.string.error_general)
                        }
                    }
                }
            )
        } catch (e: Exception) {
            // This covers exceptions thrown while the call is being started and resets the loader
            // that was already set to true. Failures reported later come through the callbacks
            // instead.
            progressLoader.value = false
        }
    }

    /**
     * Registers the user through UserRequest.registerUser. On success the Resource carries the
     * returned LoginPojo; every other callback yields Resource.error with null data. A non-empty
     * ApiError message is passed through, while an empty one, any Throwable and onSuccessForBody
     * all map to the fixed generic text.
     */
    fun registerFbUser(registerUserData: RegisterUserData): MutableLiveData<Resource<LoginPojo>> {
        val mutableData = MutableLiveData<Resource<LoginPojo>>()
        BaseApplication.doServerCall(
            { UserRequest.registerUser(registerUserData) },
            object : ServerInterface<OnlyData<LoginPojo>> {
                override fun onCustomError(e: ApiError) {
                    progressLoader.value = false
                    if(e.message.isNotEmpty()){
                        mutableData.value =  Resource.error(e.message, null)
                    }else {
                        mutableData.value = Resource.error(
                            "Something went wrong, please try again later.",
                            null
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    progressLoader.value = false
                    mutableData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccessForBody(response: Response<OnlyData<LoginPojo>>) {
                    progressLoader.value = false
                    mutableData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyData<LoginPojo>) {
                    progressLoader.value = false
                    mutableData.value = Resource.success(data.data)
                }

            }
        )
        return mutableData
    }

    /**
     * Sends the profile through UserRequest.register and reports Resource.success(true), or
     * Resource.error with the same message rules as registerFbUser. The UnfollowPojo payload is
     * never read.
     */
    fun updateProfile(registerUserData: RegisterUserData): MutableLiveData<Resource<Boolean>> {
        val updateProfile = MutableLiveData<Resource<Boolean>>()
        BaseApplication.doServerCall(
            { UserRequest.register(registerUserData) },
            object : ServerInterface<OnlyDataMeta<UnfollowPojo>> {


                override fun onCustomError(e: ApiError) {
                    progressLoader.value = false
                    if(e.message.isNotEmpty()){
                        updateProfile.value =  Resource.error(e.message, null)
                    }else {
                        updateProfile.value = Resource.error(
                            "Something went wrong, please try again later.",
                            null
                        )
                    }
                }


                override fun onError(e: Throwable) {
                    progressLoader.value = false
                    updateProfile.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccessForBody(response: Response<OnlyDataMeta<UnfollowPojo>>) {
                    progressLoader.value = false
                    updateProfile.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataMeta<UnfollowPojo>) {
                    progressLoader.value = false
                    // pref_json is removed before success is set, so an observer reacting to
                    // success already finds that preference gone.
                    BaseApplication.prefHelper.deletePreferenceByName("pref_json")
                    updateProfile.value = Resource.success(true)
                }

            }
        )
        return updateProfile
    }

    /**
     * Uses the same request and error handling as updateProfile. The only difference is on
     * success: it first saves pref_onboard as "1", then clears pref_json and reports success.
     */
    fun updatesdProfile(registerUserData: RegisterUserData): MutableLiveData<Resource<Boolean>> {
        val updateProfile = MutableLiveData<Resource<Boolean>>()
        BaseApplication.doServerCall(
            { UserRequest.register(registerUserData) },
            object : ServerInterface<OnlyDataMeta<UnfollowPojo>> {


                override fun onCustomError(e: ApiError) {
                    progressLoader.value = false
                    if(e.message.isNotEmpty()){
                        updateProfile.value =  Resource.error(e.message, null)
                    }else {
                        updateProfile.value = Resource.error(
                            "Something went wrong, please try again later.",
                            null
                        )
                    }
                }


                override fun onError(e: Throwable) {
                    progressLoader.value = false
                    updateProfile.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccessForBody(response: Response<OnlyDataMeta<UnfollowPojo>>) {
                    progressLoader.value = false
                    updateProfile.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataMeta<UnfollowPojo>) {
                    progressLoader.value = false
                    BaseApplication.prefHelper.saveToPreference("pref_onboard","1")
                    BaseApplication.prefHelper.deletePreferenceByName("pref_json")
                    updateProfile.value = Resource.success(true)
                }

            }
        )
        return updateProfile
    }

    companion object {
        /**
         * The lazy delegate waits until first access before touching HOLDER, and HOLDER, being an
         * object, builds INSTANCE only once. Every caller therefore shares one repository and one
         * progressLoader and message pair.
         */
        val instancesUserProfileRepository: UserProfileRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = UserProfileRepository()
    }
}
