/*
 * Groups six timing values under one object, one per named stage plus an overall entry.
 */
package com.belvarel.soco.model.landingpage

data class ProcessingTimes(
    val attach: Attach,
    val middlewareCheckAccess: MiddlewareCheckAccess,
    val middlewareLocale: MiddlewareLocale,
    val middlewareModifyRequest: MiddlewareModifyRequest,
    val middlewareModifyResponse: MiddlewareModifyResponse,
    val overall: Overall
)
