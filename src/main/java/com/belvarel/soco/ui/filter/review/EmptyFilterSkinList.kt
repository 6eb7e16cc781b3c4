/*
 * Supplies a fresh, empty list of FilterData on each invocation.
 */
package com.belvarel.soco.ui.filter.review

import com.belvarel.soco.model.FilterData

object EmptyFilterSkinList : () -> List<FilterData> {
    override fun invoke(): List<FilterData> {
        return ArrayList()
    }

}
