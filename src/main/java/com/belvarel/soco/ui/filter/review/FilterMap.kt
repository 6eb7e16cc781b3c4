/*
 * A filter pill's label and its selected flag, which defaults to off.
 */
package com.belvarel.soco.ui.filter.review

data class FilterMap(var filterText : String,var isSelected : Boolean = false)
