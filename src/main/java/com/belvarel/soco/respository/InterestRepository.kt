/*
 * Fetches the interest tag tree from the server and sends interest profile updates. Each public
 * method returns a MutableLiveData at once, which a server callback fills in later.
 * getInterestTags picks an endpoint by isEdit, and when earlier selections are given it flags the
 * matching sub tags through mappingTag. mappingTag matches by id, using maps built by
 * getHashMapOfSubTags. updateInterestProfile stamps the request with its source screen before
 * sending it, and one shared instance is reached through HOLDER.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.InterestProfileRequest
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.utils.Resource
import java.util.HashMap

class InterestRepository {

    companion object {
        /**
         * The lazy delegate only reads HOLDER.INSTANCE, so this property and the holder always
         * give the same object.
         */
        val instanceInterestRepository: InterestRepository by lazy {
            HOLDER.INSTANCE
        }
        /**
         * The JvmName is needed because the property above already compiles to a getter named
         * getInstanceInterestRepository, which would clash with this function on the JVM.
         */
        @JvmName("getInstanceInterestRepositoryFunction") fun getInstanceInterestRepository() = instanceInterestRepository
    }

    /**
     * Indexes only the first level of sub tags by id; the top-level items themselves are never
     * added. Sub tags with a null id are skipped. A repeated id keeps the later object: parents
     * with sub ids [a, b] and [b] give {a, b}, where b is the second one.
     */
    private fun getHashMapOfSubTags(listDataToProcess: List<NewBeautyProfilePojo>): HashMap<String, NewBeautyProfilePojo> {
        val hashMapDataToCompare = HashMap<String, NewBeautyProfilePojo>()
        for (i in listDataToProcess.indices) {
            if (listDataToProcess[i].subtags.isNullOrEmpty().not()) {
                for (k in listDataToProcess[i].subtags!!.indices) {
                    val subTag: NewBeautyProfilePojo = listDataToProcess[i].subtags!![k]
                    subTag.id?.let {
                        hashMapDataToCompare[it] = subTag
                    }
                }
            }
        }
        return hashMapDataToCompare
    }

    // Marks every sub tag of the response that also appears among the selected sub tags.
    private fun mappingTag(
        response: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>,
        selectData: List<NewBeautyProfilePojo>
    ): List<NewBeautyProfilePojo>? {
        // The map values are the same sub tag objects held in response.data. Setting isSelected on
        // them therefore changes the response list in place, which is why returning response.data
        // carries the marks.
        var hashMapDataToCompare = HashMap<String, NewBeautyProfilePojo>()
        if (null != response.data) {
            hashMapDataToCompare = getHashMapOfSubTags(response.data!!)
        }
        val hashMapDataToMatch = getHashMapOfSubTags(selectData)

        // Matching is by id alone. For example, response sub ids {1, 2, 3} and selected {2, 9}
        // mark only 2, and 9 is ignored. When ids repeat, only the object that stayed in the map
        // is marked.
        for (s in hashMapDataToCompare.keys) {
            if (hashMapDataToMatch.containsKey(s.toString())) {
                hashMapDataToCompare[s.toString()]!!.isSelected = true
            }
        }
        return response.data
    }

    fun getInterestTags(
        alSelected: List<NewBeautyProfilePojo>?,
        isEdit: Boolean
    ): MutableLiveData<Resource<List<NewBeautyProfilePojo>>> {
        // Returned before the call completes. The callbacks assign through setValue, which
        // LiveData only allows on the main thread.
        val interestList: MutableLiveData<Resource<List<NewBeautyProfilePojo>>> = MutableLiveData()
        // Edit mode reads the user's own interests and otherwise the general list. Both callbacks
        // handle the response the same way.
        if (isEdit) {
            BaseApplication.doServerCall({
                UserRequest.getUserInterest()
            }, object :
                ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
                override fun onCustomError(e: ApiError) {
                    interestList.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    interestList.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>) {
                    // A null or empty data list is reported as an error rather than as an empty
                    // success.
                    if (data.data.isNullOrEmpty().not()) {
                        if (!alSelected.isNullOrEmpty()) {
                            // flatMap { listOf(it) } builds a new list holding the same element
                            // objects, so the selection marks stay visible in it.
                            val list = mappingTag(data, alSelected)?.flatMap { listOf(it) }
                            interestList.value = Resource.success(list)
                        } else {
                            interestList.value = Resource.success(data.data?.flatMap { listOf(it) })
                        }
                    } else {
                        interestList.value =
                            Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        } else {
            BaseApplication.doServerCall({
                // Same handling as the edit branch, only against the general interest endpoint.
                UserRequest.getInterest()
            }, object :
                ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {
                override fun onCustomError(e: ApiError) {
                    interestList.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    interestList.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onSuccess(data: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>) {
                    if (data.data.isNullOrEmpty().not()) {
                        if (!alSelected.isNullOrEmpty()) {
                            val list = mappingTag(data, alSelected)?.flatMap { listOf(it) }
                            interestList.value = Resource.success(list)
                        } else {
                            interestList.value = Resource.success(data.data?.flatMap { listOf(it) })
                        }
                    } else {
                        interestList.value =
                            Resource.error("Something went wrong, please try again later.", null)
                    }
                }
            })
        }
        return interestList
    }

    fun updateInterestProfile(
        data: InterestProfileRequest, isEdit: Boolean,
        screenName: String?
    ): MutableLiveData<Resource<Boolean>> {
        val result: MutableLiveData<Resource<Boolean>> = MutableLiveData()
        // A null or empty screenName falls back to the edit profile label. This writes into the
        // caller's request object before it is sent.
        if (screenName.isNullOrEmpty()) {
            data.beauty_profile_created_from = "soco_android_edit_profile"
        } else {
            data.beauty_profile_created_from = screenName
        }
        if (isEdit) {
            BaseApplication.doServerCall({
                UserRequest.updateUserInterest(data)
            }, object : ServerInterface<OnlyData<Boolean>> {
                override fun onCustomError(e: ApiError) {
                    // A NO_INTERNET code is shown as the general error string, while any other
                    // code passes the server's own message through.
                    when (e.code) {
                        ApiError.NO_INTERNET -> {
                            result.value =
                                Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
                        }

                        else -> {
                            result.value = Resource.error(e.message, null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    result.value = Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
                }

                override fun onSuccess(data: OnlyData<Boolean>) {
                    when {
                        // Only success == true reports success. A false or null success is
                        // reported as a general error.
                        data.success == true -> result.setValue(Resource.success(true))
                        else -> result.setValue(Resource.error(BaseApplication.instance.getString(R.string.error_general), null))
                    }
                }
            })
        } else {
            // Non-edit mode sends to updateInterest, and its responses are handled exactly like
            // the edit branch above.
            BaseApplication.doServerCall({
                UserRequest.updateInterest(data)
            }, object : ServerInterface<OnlyData<Boolean>> {
                override fun onCustomError(e: ApiError) {
                    when (e.code) {
                        ApiError.NO_INTERNET -> {
                            result.value =
                                Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
                        }

                        else -> {
                            result.value = Resource.error(e.message, null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    result.value = Resource.error(BaseApplication.instance.getString(R.string.error_general), null)
                }

                override fun onSuccess(data: OnlyData<Boolean>) {
                    when {
                        data.success == true -> result.setValue(Resource.success(true))
                        else -> result.setValue(Resource.error(BaseApplication.instance.getString(R.string.error_general), null))
                    }
                }
            })
        }

        return result
    }

    /**
     * Its INSTANCE is created on first access to HOLDER, which the lazy property triggers.
     */
    object HOLDER {
        val INSTANCE = InterestRepository()
    }
}
