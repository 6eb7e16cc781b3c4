/*
 * Pairs a filter label with its Children category entry and a selected flag that defaults to off.
 */
package com.belvarel.soco.ui.filter.review

import com.belvarel.soco.model.category.Children

data class FilterMapChildren(var filterText: String, var children: Children, var  isSelected : Boolean = false)
