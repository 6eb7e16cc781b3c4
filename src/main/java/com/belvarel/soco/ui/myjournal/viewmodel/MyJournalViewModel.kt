/*
 * Forwards each journal request (articles, videos, polls, reviews, feed counts, recently bought
 * products and poll votes) to the repository and returns the LiveData that the repository
 * produces. The query maps are passed through unchanged. The view model keeps no data of its own,
 * so callers observe the returned LiveData directly.
 */
package com.belvarel.soco.ui.myjournal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.ArticlePojo
import com.belvarel.soco.model.NewsFeedCount
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.VideoJournalPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myjournal.apirepository.MyJournalApiRepository
import com.belvarel.soco.utils.Resource

class MyJournalViewModel : ViewModel() {

    /**
     * Read once when the view model is built, and used by every method below.
     */
    private val repository = MyJournalApiRepository.instanceMyJournalApiRepository

    internal fun getArticleData(map: HashMap<String,String>): MutableLiveData<Resource<ArrayList<ArticlePojo>>> {
        return repository.getArticleData(map)
    }
    internal fun getVideoData(map: HashMap<String,String>): MutableLiveData<Resource<ArrayList<VideoJournalPojo>>> {
        return repository.getVideoData(map)
    }
    internal fun getPollingData(map: HashMap<String,String>): MutableLiveData<Resource<ArrayList<PollingPojo>>> {
        return repository.getPollingData(map)
    }
    internal fun getReviewData(map: HashMap<String,String>): MutableLiveData<Resource<ArrayList<ReviewPojo>>> {
        return repository.getReviewData(map)
    }
    internal fun getCount(): MutableLiveData<List<NewsFeedCount>> {
        // The cast only narrows the repository's declared return type. Generic arguments are not
        // checked at runtime, so only the MutableLiveData class itself is verified.
        return repository.getCount() as MutableLiveData<List<NewsFeedCount>>
    }

    internal fun getRecentlyBought(): MutableLiveData<Resource<ArrayList<Product>>> {
        return repository.getRecentlyBought() as MutableLiveData<Resource<ArrayList<Product>>>
    }
    internal fun pollingVoteAnswer(map: HashMap<String,String>): MutableLiveData<Resource<ArrayList<PollingPojo>>> {
        // The repository method has a different name, but the result is typed as a poll list, the
        // same as getPollingData.
        return repository.pollingVotesAns(map) as MutableLiveData<Resource<ArrayList<PollingPojo>>>
    }


}
