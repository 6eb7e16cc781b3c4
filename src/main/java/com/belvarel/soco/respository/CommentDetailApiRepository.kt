/*
 * Fetches pages of comments for one feed item from the server and returns each result as LiveData.
 * Each call builds a query map and passes a request lambda and a callback to
 * BaseApplication.doServerCall. It then returns a new MutableLiveData at once, which the callback
 * later sets to a success or error Resource. Top-level comments come ten per page, newest first;
 * replies to one parent come two per page in ascending order.
 */
package com.belvarel.soco.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

class CommentDetailApiRepository {
    companion object {
        /**
         * The lazy delegate waits until first access to read HOLDER.INSTANCE, so every caller
         * shares one repository.
         */
        val instanceCommentDetailApiRepository : CommentDetailApiRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = CommentDetailApiRepository()
    }

    /**
     * The result is returned before the server answers, so observers see no value until a callback
     * runs. skip is sent unchanged, so "10" asks for the second page of ten.
     */
    fun getCommentsLevel1(newsFeedId: String, objectType: String?, skip: String): MutableLiveData<Resource<OnlyDataList<CommentPojo>>> {
        val mutableData = MutableLiveData<Resource<OnlyDataList<CommentPojo>>>()

        val paramMap = HashMap<String, String>()
        paramMap["sort"] = "-created_at"
        paramMap["limit"] = "10"
        paramMap["skip"] = skip
        // object_type is added only when objectType is non-null; a null leaves the key out of the
        // query.
        objectType?.run { paramMap["object_type"] = this }

        BaseApplication.doServerCall({ TimelineRequest.getCommentAsync1(newsFeedId, paramMap)} ,
            object : ServerInterface<OnlyDataList<CommentPojo>> {
                override fun onSuccess(data: OnlyDataList<CommentPojo>) {
                    data.run {
                        // A response whose data field is null gets the same generic error message
                        // as a thrown failure.
                        if (this.data != null) mutableData.value = Resource.success(this)
                        else mutableData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onCustomError(e: ApiError) {
                    // Server-reported errors keep their own message, while onError always uses the
                    // fixed text.
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        )
        return mutableData
    }

    /**
     * Unlike getCommentsLevel1, objectType is required here. With a limit of 2, a skip of "2"
     * returns the second pair of replies.
     */
    fun getCommentsLevel2(newsFeedId: String, objectType: String, skip: String, parentId: String): MutableLiveData<Resource<OnlyDataList<CommentPojo>>> {
        val mutableData = MutableLiveData<Resource<OnlyDataList<CommentPojo>>>()

        val paramMap = HashMap<String, String>()
        paramMap["sort"] = "asc"
        paramMap["limit"] = "2"
        paramMap["skip"] = skip
        paramMap["object_type"] = objectType
        paramMap["parent_id"] = parentId

        BaseApplication.doServerCall({ TimelineRequest.getCommentAsync2(newsFeedId, paramMap) },
            object : ServerInterface<OnlyDataList<CommentPojo>> {
                override fun onSuccess(data: OnlyDataList<CommentPojo>) {

                    // There is no null check on data here, so an empty response is still reported
                    // as success.
                    mutableData.setValue(Resource.success(data))


                }

                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value =
                        Resource.error("Something went wrong, please try again later.", null)
                }
            }
        )
        return mutableData
    }


}
