/*
 * Has the same two fields as MiddlewareCheckAccess, but as a separate data class it never equals
 * one.
 */
package com.belvarel.soco.model.landingpage

data class MiddlewareLocale(
    val startTime: List<Int>,
    val timeTaken: Double
)
