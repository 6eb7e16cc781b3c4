/*
 * Gson target for a content search suggestion response: the top-level "data" object splits
 * matching news-feed items into article and video lists, each with a count, plus an exact-match
 * flag for video.
 */
package com.belvarel.soco.model.suggestion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.pojo.NewsFeedPojo

class ContentsSuggestion {
        @SerializedName("data")
        @Expose
        var data: Data? = null

        class Data {
                @SerializedName("exact_video")
                @Expose
                var exactVideo: Boolean = false
                @SerializedName("article")
                @Expose
                var article: List<NewsFeedPojo>? = null
                @SerializedName("video")
                @Expose
                var video: List<NewsFeedPojo>? = null
                @SerializedName("article_count")
                @Expose
                var articleCount: Int = 0
                @SerializedName("video_count")
                @Expose
                var videoCount = 0


        }
}
