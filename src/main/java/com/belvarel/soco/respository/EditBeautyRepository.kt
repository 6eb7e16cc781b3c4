/*
 * Wraps two beauty-profile server calls, each returning a new MutableLiveData of Resource that the
 * caller must observe, since it is filled later from the success, custom-error or error callback
 * of BaseApplication.doServerCall. getBeautyTags fetches the tag tree and, given earlier
 * selections, marks matching subtags by id before publishing. updateBeautyProfileScreen stamps a
 * source label on the request, then sends it. One shared instance is exposed through the
 * companion.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BeautyProfileRequest
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.soco.api.request.UserSocoRequest
import com.belvarel.soco.utils.Resource

class EditBeautyRepository {
    companion object {
        /**
         * Every caller gets the same object held by HOLDER, created on first access.
         */
        val instanceEditBeautyRepository: EditBeautyRepository by lazy {
            HOLDER.INSTANCE

        }

    }

    object HOLDER {
    val INSTANCE = EditBeautyRepository()

    }

    fun getBeautyTags(selectData: List<NewBeautyProfilePojo>): MutableLiveData<Resource<List<NewBeautyProfilePojo>>> {
        val listLDObject = MutableLiveData<Resource<List<NewBeautyProfilePojo>>>()

        BaseApplication.doServerCall(
            { UserRequest.getUserBeautyAsync() },
            object : ServerInterface<OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>> {

                override fun onSuccess(data: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>) {
                    // A missing meta, a code other than StatusCode.SUCCESS or null data all give
                    // the generic error, not an empty list.
                    if (data.meta == null || data.meta!!.code != StatusCode.SUCCESS || data.data == null) {
                        listLDObject.value = Resource.error("Something went wrong, please try again later.", null)
                    } else {
                        if(selectData.isNotEmpty()) {
                            // flatMap { listOf(it) } builds a new list holding the same tag
                            // objects, so the isSelected flags set by mappingTag are visible
                            // through it.
                            listLDObject.value = Resource.success(mappingTag(data,selectData)?.flatMap { listOf(it) })

                        } else {
                            listLDObject.value = Resource.success(data.data?.flatMap { listOf(it) })
                        }
                    }
                }

                override fun onCustomError(e: ApiError) {
                    listLDObject.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    listLDObject.value = Resource.error("Something went wrong, please try again later.", null)
                }
            })
        return listLDObject
    }

    /**
     * Sets isSelected to true on the response's own subtag objects whose id also appears among the
     * subtags of selectData, then returns response.data. Only second-level subtags are compared,
     * and flags are only turned on, never off. Example: response subtags "a" and "b", selected
     * subtag "b", so only "b" is flagged.
     */
    internal fun mappingTag(
        response: OnlyDataListMeta<NewBeautyProfilePojo, CodeMessagePojo>,
        selectData: List<NewBeautyProfilePojo>
    ): List<NewBeautyProfilePojo>? {
        var selectDataMap : HashMap<String,NewBeautyProfilePojo> = HashMap()
        if(response.data != null) {
            selectDataMap = getHashMapOfSubTags(response.data!!)
        }
        val selectDataMapTemp = getHashMapOfSubTags(selectData)

        selectDataMap.keys.forEach {key ->
            if(selectDataMapTemp.containsKey(key )) {
                selectDataMap[key]!!.isSelected = true
            }
        }
    return response.data
    }
    /**
     * Keys are taken one level down only; entries with null or empty subtags and subtags with a
     * null id are skipped, and a repeated id keeps the last subtag seen.
     */
    private fun getHashMapOfSubTags(listDataToProcess : List<NewBeautyProfilePojo>): HashMap<String,NewBeautyProfilePojo> {
        val mapToReturn = HashMap<String,NewBeautyProfilePojo>()
        for (eachData in listDataToProcess) {
            if(eachData.subtags?.isNotEmpty() == true) {
                for (data: NewBeautyProfilePojo in eachData.subtags!!) {
                    if(data.id != null) {
                        mapToReturn[data.id!!] = data
                    }
                }
            }
        }
        return mapToReturn
    }

    fun updateBeautyProfileScreen(beauty: BeautyProfileRequest, screenName :String? ,eventName: String): MutableLiveData<Resource<Boolean>> {
        val mutable = MutableLiveData<Resource<Boolean>>()
        // Source label precedence: non-empty eventName, then non-empty screenName, then the
        // default. Example: eventName "" and screenName null gives "soco_android_edit_profile".
        // The caller's request object is changed in place.
        if(eventName.length>0) {
            beauty.beauty_profile_created_from = eventName
        } else {
            if(screenName.isNullOrEmpty()) {
                beauty.beauty_profile_created_from = "soco_android_edit_profile"
            } else {
                beauty.beauty_profile_created_from = screenName
            }
        }
        BaseApplication.doServerCall({
            UserSocoRequest.updateBeautyAsyncScreen(beauty)
        }, object : ServerInterface<OnlyDataMeta<Boolean>> {
            override fun onSuccess(data: OnlyDataMeta<Boolean>) {
                // Success rests on isSuccessful() alone; the Boolean payload is not read and true
                // is always published.
                if (data.isSuccessful()) {
                    mutable.value = Resource.success(true)
                } else {
                    mutable.value = Resource.error("Something went wrong, please try again later.", null)
                }
            }

            override fun onCustomError(e: ApiError) {
                mutable.value = Resource.error(e.message, null)
            }

            override fun onError(e: Throwable) {
                mutable.value = Resource.error("Something went wrong, please try again later.", null)
            }
        })
        return mutable
    }


}
