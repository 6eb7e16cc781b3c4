/*
 * Exposes a repository's helpful-mark, bookmark and recently-reviewed feed requests to the UI as
 * LiveData, handing back each repository result cast to MutableLiveData with no further
 * processing.
 */
package com.belvarel.soco.ui.recentlyreviewed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.RecentlyReviewedApiRepository
import com.belvarel.soco.model.pojo.BookMarkPojo
import com.belvarel.soco.model.pojo.HelpfullPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.utils.Resource

class RecentlyReviewedViewModel: ViewModel() {

    private val repository = RecentlyReviewedApiRepository.getInstanceRecentlyReviewedApiRepository()

    internal fun getHelpful(id: String): MutableLiveData<HelpfullPojo> = repository.getHelpful(id) as MutableLiveData<HelpfullPojo>

    internal fun getBookMark(id: String): MutableLiveData<BookMarkPojo> =  repository.getBookMark(id) as MutableLiveData<BookMarkPojo>

    /**
     * The skip string is forwarded unchanged, and observers of the returned LiveData receive the
     * feed list wrapped in Resource for that one request.
     */
    internal fun getRecentlyReviewData(skip: String): MutableLiveData<Resource<List<NewsFeedPojo>>> = repository.recentlyReviewedData(skip) as MutableLiveData<Resource<List<NewsFeedPojo>>>

}
