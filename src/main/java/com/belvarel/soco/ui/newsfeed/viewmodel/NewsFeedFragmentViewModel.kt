/*
 * Acts as a thin pass-through from the news feed screen to one repository: each method hands its
 * arguments unchanged to the matching repository call and returns the LiveData that call produces.
 * Callers observe whatever the repository posts into those objects, because the view model holds
 * no state of its own.
 */
package com.belvarel.soco.ui.newsfeed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.newsFeed.NewsfeedSemua
import com.belvarel.soco.model.pojo.BookMarkPojo
import com.belvarel.soco.model.pojo.HelpfullPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.newsfeed.apirepository.NewsFeedFragmentRepository
import com.belvarel.soco.utils.Resource

class NewsFeedFragmentViewModel : ViewModel() {

    /**
     * Public, so code holding this view model can also call the repository directly.
     */
    val repository = NewsFeedFragmentRepository.instanceNewsFeedFragmentRepository

    fun getfloatingData(): MutableLiveData<OnlyDataList<NewsFeedFlotingModel>> = repository.floatingButtonData()

    /**
     * The cast is unchecked because generic types are erased, so a payload of another shape only
     * fails when an observer reads it.
     */
    fun getNewsFeedFromApi(page: Int, filterPostSend: String): MutableLiveData<Resource<Pair<String, NewsfeedSemua>>> = repository.getNewsFeedFromApi(page, filterPostSend) as MutableLiveData<Resource<Pair<String, NewsfeedSemua>>>

    /**
     * Leaving out newsfeedId and limit sends null and 10 to the repository.
     */
    internal fun getNewsFeeds(page: Int, filterPostSend: String, newsfeedId: String? = null, limit: Int = 10): MutableLiveData<Resource<Pair<String, List<NewsFeedPojo>>>> = repository.getNewsFeeds(page, filterPostSend, newsfeedId, limit) as MutableLiveData<Resource<Pair<String, List<NewsFeedPojo>>>>

    internal fun getHelpful(id: String): MutableLiveData<HelpfullPojo> = repository.getHelpful(id)

    internal fun getBookMark(id: String): MutableLiveData<BookMarkPojo> = repository.getBookMark(id)

    fun sendScrollData(filterPostSend: String, newsfeedId: String, scrolledFromTop: String): MutableLiveData<Resource<Boolean>> = repository.sendScrollData(filterPostSend, newsfeedId, scrolledFromTop) as MutableLiveData<Resource<Boolean>>

    fun likeUnlikeNewsFeed(newsFeedId: String): MutableLiveData<Resource<NewNewsFeedLikePojo>> = repository.likeUnlikeNewsFeed(newsFeedId)

}
