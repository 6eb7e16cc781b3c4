/*
 * A data class wrapping one string, so two instances are equal when their strings match.
 */
package com.belvarel.soco.soco.event

data class RedirectReviewTabEvent(
    val event:String
)
