/*
 * Pairs a list of integer start-time parts with a timeTaken figure held as a double.
 */
package com.belvarel.soco.model.landingpage

data class MiddlewareCheckAccess(
    val startTime: List<Int>,
    val timeTaken: Double
)
