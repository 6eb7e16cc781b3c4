package com.belvarel.soco.model.newsFeed

import com.belvarel.soco.model.pojo.NewsFeedPojo

/**
 * Any section may be null; review entries wrap ReviewModel, not NewsFeedPojo.
 */
data class NewsfeedSemua(
    val video:List<NewsFeedPojo>?,
    val article:List<NewsFeedPojo>?,
    val collection:List<NewsFeedPojo>?,
    val review:List<ReviewModelPojo>?,
    val short:List<NewsFeedPojo>?,
    val long:List<NewsFeedPojo>?
)
