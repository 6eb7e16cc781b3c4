/*
 * Matches a Children item whose id equals the id of the captured child.
 */
package com.belvarel.soco.filter

import com.belvarel.soco.model.category.Children

internal class SameChildIdPredicate(private val child: Children) : (Children) -> Boolean {
    override fun invoke(it: Children): Boolean {
        return it.id == child.id
    }
}
