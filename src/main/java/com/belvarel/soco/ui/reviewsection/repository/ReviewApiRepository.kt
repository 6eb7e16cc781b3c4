/*
 * Builds the editorial videos query and starts the server call. It returns the LiveData that
 * EditorialVideosCallback fills later. One shared instance is exposed through a lazy companion
 * property backed by the HOLDER object.
 */
package com.belvarel.soco.ui.reviewsection.repository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.api.request.TimelineRequest

class ReviewApiRepository {

    internal fun editorialVideosData(): MutableLiveData<List<NewsFeedPojo>> {
        val editorialVideosPojo= MutableLiveData<List<NewsFeedPojo>>()

        val map= HashMap<String,String>()
        // Asks for 9 items, newest published first. The filter is limited to one post_type and
        // category slug, and only the listed fields are returned.
        map["limit"]="9"
        map["sort"]="-published_at"
        map["filter"]="{\"post_type\":\"bjtv\" ,\"category.slug\":\"editors-review\" }"
        map["fields"]="_id,title,slug,attachments,post_type,newsfeed_id"

        BaseApplication.doServerCall(
            {TimelineRequest.getEditorialContent(map) },
            EditorialVideosCallback(editorialVideosPojo)
        )
        // Returned before the response arrives, so its value stays unset until the callback runs.
        return editorialVideosPojo
    }

    companion object {
        val instanceReviewApiRepository by lazy {
            HOLDER.INSTANCE
        }
    }

    object HOLDER {
        val INSTANCE = ReviewApiRepository()
    }

}
