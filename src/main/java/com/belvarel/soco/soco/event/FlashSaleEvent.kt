/*
 * Carries a flash sale's nullable start date and live and ended flags, plus a mutable _id and from
 * string.
 */
package com.belvarel.soco.soco.event

data class FlashSaleEvent(
    val startDate: String?,
    var islive: Boolean?,
    var isended: Boolean?,
    var _id: String,
    var from:String
)
