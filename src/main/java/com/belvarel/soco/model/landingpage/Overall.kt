package com.belvarel.soco.model.landingpage

/**
 * Holds a list of integer start-time values; it is not Parcelable.
 */
data class Overall(
    val startTime: List<Int>
)
