/*
 * Holds a user's bank account as nullable fields, and is Parcelable so it can be passed between
 * Android components.
 */
package com.belvarel.soco.model.payment.bankdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserBackAccount(
    val _id: String?,
    val is_deleted: Boolean?,
    val name: String?,
    val account_number: String?,
    val bank_name: String?,
    val id_bank_transfer: String?,
    val user_id: String?,
    val id: Int?
) : Parcelable
