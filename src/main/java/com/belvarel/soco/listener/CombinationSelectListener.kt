/*
 * One-method callback receiving a combination, a name, a pack flag and a position.
 */
package com.belvarel.soco.listener

import com.belvarel.soco.model.product.Combinations

interface CombinationSelectListener {
    fun onAttributeSelect(combination: Combinations, name: String, isPack: Boolean, position: Int)
}
