/*
 * Has the same startTime and timeTaken fields as MiddlewareModifyRequest, but it is a separate
 * type.
 */
package com.belvarel.soco.model.landingpage

data class MiddlewareModifyResponse(
    val startTime: List<Int>,
    val timeTaken: Double
)
