/*
 * Pairs an optional success flag with optional BankSaveCardData.
 */
package com.belvarel.soco.model.payment

data class BankSavedCardResponse(
    val success: Boolean?,
    val data: BankSaveCardData?
)
