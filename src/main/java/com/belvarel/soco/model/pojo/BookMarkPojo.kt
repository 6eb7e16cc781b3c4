package com.belvarel.soco.model.pojo

/**dont change the data type of has_bookmarked, its not a boolean*/
data class BookMarkPojo(
    var has_bookmarked: String? = null
)
