/*
 * Gson target for a response whose "data" key is a plain list of news-feed items, empty when
 * absent.
 */
package com.belvarel.soco.model.suggestion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.pojo.NewsFeedPojo

@Deprecated(message = "not in use")
class RecentlySearchedArticle {

    @SerializedName("data")
    @Expose
    var data: List<NewsFeedPojo> = ArrayList()

}
