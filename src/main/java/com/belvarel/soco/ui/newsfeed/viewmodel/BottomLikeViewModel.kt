/*
 * Forwards a post id and a skip value to the like repository and hands back that repository's
 * LiveData of users wrapped in Resource, keeping no state here.
 */
package com.belvarel.soco.ui.newsfeed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.newsfeed.apirepository.BottomLikeApiRepository
import com.belvarel.soco.utils.Resource

class BottomLikeViewModel : ViewModel() {

    /**
     * Taken from the repository's shared instance property rather than constructed by this view
     * model.
     */
    private val repository = BottomLikeApiRepository.instanceBottomLikeApiRepository

    // loads the users who liked a post
    fun getLikeData(newsFeedId: String, skip: String): MutableLiveData<Resource<List<UserPojoNew>>> = repository.getLikeData(newsFeedId, skip)
}
