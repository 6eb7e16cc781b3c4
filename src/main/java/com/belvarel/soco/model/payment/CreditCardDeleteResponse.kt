/*
 * Holds three optional integer counts, n, ok and deletedCount, all defaulting to null.
 */
package com.belvarel.soco.model.payment

data class CreditCardDeleteResponse(
    var n: Int? = null,
    var ok: Int? = null,
    var deletedCount: Int? = null
)
