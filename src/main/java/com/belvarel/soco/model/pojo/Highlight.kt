/*
 * Holds an active flag, a location string and an integer position, none of them nullable.
 */
package com.belvarel.soco.model.pojo

data class Highlight(
        val active: Boolean,
        val location: String,
        val position: Int
)
