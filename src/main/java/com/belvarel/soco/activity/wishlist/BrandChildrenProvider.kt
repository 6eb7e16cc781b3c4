package com.belvarel.soco.activity.wishlist

import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.filter.review.FilterPills

internal object BrandChildrenProvider : () -> Children {
    /**
     * Name and totalCount both hold the brand pill type constant.
     */
    override fun invoke() = Children(
        name = FilterPills.TYPE_BRAND,
        totalCount = FilterPills.TYPE_BRAND
    )
}
