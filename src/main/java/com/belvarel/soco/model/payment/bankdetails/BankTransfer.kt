/*
 * Holds one bank-transfer record as nullable fields and makes it Parcelable, so a whole record can
 * be put in an Intent or Bundle and passed between Android components.
 */
package com.belvarel.soco.model.payment.bankdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankTransfer(
    val _id: String?,
    val account_branch: String?,
    val account_name: String?,
    val account_number: String?,
    var bank: Bank?,
    val created_at: String?,
    val logo: String?,
    val my_sql_id: Int?,
    val updated_at: String?,
    val is_active: Boolean?,
    var user_bank_name: String?,
    val user_bank_account_id: String?,
    var user_bank_account_number: String?,
    var user_bank_account_name: String?,
) : Parcelable {
    /**
     * Builds an instance with all fourteen fields null; the var fields can then be filled in one
     * by one.
     */
    constructor() : this(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    )
}
