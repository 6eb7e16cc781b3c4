/*
 * Shared, mutable string keys that name filter pill types; FilterPillsAdapter sends TYPE_CANCEL
 * with position 0 when the cancel icon is tapped.
 */
package com.belvarel.soco.ui.filter.review

class FilterPills {
    companion object{
        var TYPE_CANCEL = "cancel"

        var TYPE_ALL_AGE = ""
        var TYPE_ALL_CONCERN = ""
        var TYPE_ALL_COMB = ""
        var TYPE_RATING = ""
        var TYPE_BRAND = ""
        var TYPE_ALL_SORT =""
        var TYPE_CATEGORIES =""
        var TYPE_CATEGORIES_NAME = "CategoryName"

        var DEFAULT_TYPE_ALL_COMB = ""
    }
}
