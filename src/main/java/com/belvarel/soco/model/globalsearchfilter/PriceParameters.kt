/*
 * Minimum and maximum price bounds, serialized inside the GlobalSearchFilter parcel.
 */
package com.belvarel.soco.model.globalsearchfilter

import java.io.Serializable

data class PriceParameters(
    var minimumAmount: Int = 0,
    var maxAmount: Int = 0
) : Serializable
