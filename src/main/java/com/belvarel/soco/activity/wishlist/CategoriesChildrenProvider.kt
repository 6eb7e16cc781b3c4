package com.belvarel.soco.activity.wishlist

import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.filter.review.FilterPills

internal object CategoriesChildrenProvider : () -> Children {
    /**
     * Name and totalCount both hold the categories pill type constant.
     */
    override fun invoke() = Children(
        name = FilterPills.TYPE_CATEGORIES,
        totalCount = FilterPills.TYPE_CATEGORIES
    )
}
