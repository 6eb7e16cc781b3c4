/*
 * Holds a nullable list of visited coachmark strings, empty by default.
 */
package com.belvarel.soco.model

data class CoachMarkFlagDataModel(
    var coachmark_visited : List<String>? = emptyList()
)
