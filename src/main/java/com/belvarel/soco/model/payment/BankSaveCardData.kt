/*
 * Wraps an optional UserBankAccount, which stays null when absent.
 */
package com.belvarel.soco.model.payment

data class BankSaveCardData(
    val user_bank_account: UserBankAccount?
)
