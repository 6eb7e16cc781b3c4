package com.belvarel.soco.activity.wishlist

import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.filter.review.FilterPills

internal object CancelChildrenProvider : () -> Children {
    /**
     * Name and totalCount both hold the cancel pill type constant.
     */
    override fun invoke() = Children(
        name = FilterPills.TYPE_CANCEL,
        totalCount = FilterPills.TYPE_CANCEL
    )
}
