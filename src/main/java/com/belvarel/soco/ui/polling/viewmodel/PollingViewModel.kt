/*
 * Exposes polling and comment data to the UI by handing each call straight to the repository and
 * returning the repository's MutableLiveData of Resource unchanged. The UI observes whatever the
 * repository posts to that LiveData, and this class keeps no state besides the repository
 * reference.
 */
package com.belvarel.soco.ui.polling.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.CreatePollingPojo
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.PollingVotePojo
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.ui.polling.respository.PollingRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class PollingViewModel : ViewModel(){
    /**
     * Held for the life of the view model; all four methods delegate to it.
     */
    private val repository = PollingRepository.instancePollingRepository

    /**
     * The map goes to getCommentLevel as-is, and the view model adds no entries to it.
     */
    fun getCommentLevel1(map: HashMap<String, String>): MutableLiveData<Resource<List<CommentPojo>>> =  repository.getCommentLevel(map)

    fun getPollingData(newsFeedId : String) : MutableLiveData<Resource<PollingPojo>> = repository.getPollingData(newsFeedId)

    fun postPollingVote(voteId : String, optionId : String) : MutableLiveData<Resource<PollingVotePojo>> = repository.postPollVote(voteId, optionId)

    fun postAddPollingVote(createPollingPojo: CreatePollingPojo) : MutableLiveData<Resource<OnlySuccess>> = repository.postAddPolling(createPollingPojo)
}
