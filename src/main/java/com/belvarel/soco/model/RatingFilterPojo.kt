/*
 * Pairs a rating value with a selected flag, defaulting to empty and unselected.
 */
package com.belvarel.soco.model

data class RatingFilterPojo(
    var rating : String = "",
    var isClicked : Boolean = false
)
