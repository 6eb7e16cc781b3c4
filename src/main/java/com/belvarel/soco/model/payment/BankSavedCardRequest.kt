/*
 * Carries a single non-null bank_transfer string with no default.
 */
package com.belvarel.soco.model.payment

data class BankSavedCardRequest(
    var bank_transfer: String
)
