/*
 * Has the same startTime list and timeTaken double as the other Middleware classes, under its own
 * type.
 */
package com.belvarel.soco.model.landingpage

data class MiddlewareModifyRequest(
    val startTime: List<Int>,
    val timeTaken: Double
)
