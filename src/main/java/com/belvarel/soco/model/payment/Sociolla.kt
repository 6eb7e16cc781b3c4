/*
 * Holds one bank account's branch, holder name, number, bank id, bank name and logo, all nullable.
 */
package com.belvarel.soco.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put into Bundles or Intents.
 */
@Parcelize
data class Sociolla(
    val account_branch: String?,
    val account_name: String?,
    val account_number: String?,
    val bank_id: String?,
    val bank_name: String?,
    val logo: String?
): Parcelable
