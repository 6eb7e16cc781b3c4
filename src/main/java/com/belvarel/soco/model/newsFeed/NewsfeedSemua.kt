/*
 * Groups news feed items into lists by content kind, and any of these lists may be null; reviews
 * use a wrapper type instead of NewsFeedPojo.
 */
package com.belvarel.soco.model.newsFeed

import com.belvarel.soco.model.pojo.NewsFeedPojo

data class NewsfeedSemua(
    val video:MutableList<NewsFeedPojo>?,
    val article:MutableList<NewsFeedPojo>?,
    val collection:MutableList<NewsFeedPojo>?,
    val review:MutableList<ReviewModelPojo>?,
    val short:MutableList<NewsFeedPojo>?,
    val long:MutableList<NewsFeedPojo>?
)
