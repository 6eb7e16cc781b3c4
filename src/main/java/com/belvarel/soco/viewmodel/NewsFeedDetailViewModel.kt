/*
 * Forwards requests from the news-feed detail screen (first-level comments, the feed item itself
 * and the cart count) to a single repository taken at construction, returning its LiveData
 * unchanged.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.respository.NewsFeedDetailRepository
import com.belvarel.soco.utils.Resource

class NewsFeedDetailViewModel : ViewModel() {

    private val repository = NewsFeedDetailRepository.getInstanceNewsFeedDetailRepository()

    fun getCommentLevel1(newsFeedId: String): MutableLiveData<Resource<List<CommentPojo>>> {
        return repository.getCommentLevel1(newsFeedId)
    }

    fun getNewsFeedDetail(newsFeedId: String): MutableLiveData<Resource<NewsFeedPojo>> {
        return repository.getNewsFeedDetail(newsFeedId)
    }

    /**
     * Returns Unit, so the cart count result is not passed back through this view model.
     */
    fun getCartCount() {
        repository.getCartCount()
    }
}
