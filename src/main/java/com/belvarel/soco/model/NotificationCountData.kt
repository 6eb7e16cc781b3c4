/*
 * Holds five nullable integer counts for notifications; each may be null.
 */
package com.belvarel.soco.model

data class NotificationCountData (
    val info: Int?,
    val event: Int?,
    val pesanan: Int?,
    val promo: Int?,
    val seen: Int?
)
