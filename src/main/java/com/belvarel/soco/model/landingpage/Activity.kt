/*
 * Holds an activity's id, name and params as one string; all nullable.
 */
package com.belvarel.soco.model.landingpage

data class Activity(
    val id: Int?,
    val name: String?,
    val params: String?
)
