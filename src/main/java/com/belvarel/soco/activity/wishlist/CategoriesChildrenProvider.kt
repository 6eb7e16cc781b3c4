package com.belvarel.soco.activity.wishlist

import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.filter.review.FilterPills

internal object CategoriesChildrenProvider : () -> Children {
    /**
     * The name holds the categories pill type constant.
     */
    override fun invoke() = Children(
        name = FilterPills.TYPE_CATEGORIES
    )
}
