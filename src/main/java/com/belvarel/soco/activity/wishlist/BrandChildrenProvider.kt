package com.belvarel.soco.activity.wishlist

import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.filter.review.FilterPills

internal object BrandChildrenProvider : () -> Children {
    /**
     * The name holds the brand pill type constant.
     */
    override fun invoke() = Children(
        name = FilterPills.TYPE_BRAND
    )
}
