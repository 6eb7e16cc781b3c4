/*
 * Callback contract for category clicks: either a parent alone, or a child passed with its parent.
 */
package com.belvarel.soco.listener

import com.belvarel.soco.model.category.Children

interface CategoryClickListener {
    fun onParentCategoryClick(mainCategory : Children)
    fun onChildCategoryClick(parentCategory : Children, subCategory : Children)
}
