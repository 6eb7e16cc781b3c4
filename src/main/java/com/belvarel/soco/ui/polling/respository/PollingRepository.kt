/*
 * Wraps four server calls (a list of comments, poll details, creating a poll and voting) as
 * LiveData of Resource for callers to observe. Each method creates a new MutableLiveData and
 * passes a request lambda and a ServerInterface callback to BaseApplication.doServerCall. It then
 * returns that LiveData, which receives one success or error Resource whenever a callback runs. An
 * ApiError keeps its own message; any other Throwable becomes the same fixed text. The class keeps
 * no state, and callers share one instance through the companion's lazy property.
 */
package com.belvarel.soco.ui.polling.respository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.PollingRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.CreatePollingPojo
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.PollingVotePojo
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

class PollingRepository {


    /**
     * The map is forwarded unchanged as the request parameters. Success is judged by the
     * response's success flag: a false flag yields the generic error even if the data list is
     * filled.
     */
    fun getCommentLevel(map: HashMap<String, String>): MutableLiveData<Resource<List<CommentPojo>>> {
        val mutableLiveData = MutableLiveData<Resource<List<CommentPojo>>>()
        BaseApplication.doServerCall({ TimelineRequest.getCommentLevel1(map) },
            object : ServerInterface<OnlyDataList<CommentPojo>> {
                override fun onCustomError(e: ApiError) {
                    // Because value is assigned rather than posted, LiveData requires these
                    // callbacks to run on the main thread.
                    mutableLiveData.value = Resource.error(e.message, null)
                }

                // The throwable is dropped here, whereas getPollingData prints its stack trace
                // first.
                override fun onError(e: Throwable) {
                    mutableLiveData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: OnlyDataList<CommentPojo>) {
                    if (data.success) {
                        mutableLiveData.value = Resource.success(data.data)
                    } else {
                        mutableLiveData.value = Resource.error(
                            "Something went wrong, please try again later.",
                            null
                        )
                    }
                }
            })
        return mutableLiveData
    }

    /**
     * Unlike getCommentLevel, success here depends only on data being non-null, so the response's
     * success flag is not consulted.
     */
    fun getPollingData(newsFeedId: String): MutableLiveData<Resource<PollingPojo>> {
        val mutableData = MutableLiveData<Resource<PollingPojo>>()
        BaseApplication.doServerCall({ PollingRequest.pollingDetail(newsFeedId) },
            object : ServerInterface<OnlyData<PollingPojo>> {
                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mutableData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: OnlyData<PollingPojo>) {
                    if (data.data != null) {
                        mutableData.value = Resource.success(data.data)
                    } else {
                        mutableData.value = Resource.error(
                            "Something went wrong, please try again later.",
                            null
                        )
                    }
                }
            })
        return mutableData
    }

    /**
     * The OnlySuccess response is wrapped as received, with no check of its contents, so observers
     * must inspect it themselves to tell a refused request from an accepted one.
     */
    fun postAddPolling(createPollingPojo: CreatePollingPojo): MutableLiveData<Resource<OnlySuccess>> {
        val mutableData = MutableLiveData<Resource<OnlySuccess>>()
        BaseApplication.doServerCall({ PollingRequest.postAddPolling(createPollingPojo) },
            object : ServerInterface<OnlySuccess> {
                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: OnlySuccess) {
                    mutableData.value = Resource.success(data)
                }
            })
        return mutableData
    }

    fun postPollVote(voteId : String,optionId:String): MutableLiveData<Resource<PollingVotePojo>> {
        val mutableData = MutableLiveData<Resource<PollingVotePojo>>()
        // Both ids are passed on in the same order, so voteId and optionId must not be swapped by
        // callers.
        BaseApplication.doServerCall({ PollingRequest.postPollVote(voteId,optionId) },
            object : ServerInterface<PollingVotePojo> {
                override fun onCustomError(e: ApiError) {
                    mutableData.value = Resource.error(e.message, null)
                }

                override fun onError(e: Throwable) {
                    mutableData.value = Resource.error(
                        "Something went wrong, please try again later.",
                        null
                    )
                }

                override fun onSuccess(data: PollingVotePojo) {
                    // As with postAddPolling, any parsed response counts as success; only
                    // onCustomError and onError produce an error Resource.
                    mutableData.value = Resource.success(data)
                }
            })
        return mutableData
    }


    /**
     * A Kotlin object is initialized on its first access, so the instance is built only when the
     * companion's property is first read.
     */
    object HOLDER {
        val INSTANCE = PollingRepository()
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads still get the one
         * HOLDER instance; the public constructor can still create separate instances.
         */
        val instancePollingRepository: PollingRepository by lazy { HOLDER.INSTANCE }
    }
}
