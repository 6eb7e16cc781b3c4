/*
 * Holds a bank account's id, holder name, number and bank name, all nullable.
 */
package com.belvarel.soco.model.payment

/**
 * No defaults, so Kotlin callers must pass every argument.
 */
data class UserBankAccount(
    val _id: String?,
    val name: String?,
    val account_number: String?,
    val bank_name: String?
)
