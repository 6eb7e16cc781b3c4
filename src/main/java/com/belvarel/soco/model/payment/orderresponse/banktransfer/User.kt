/*
 * Bank account details of a user; @Parcelize lets it pass between Android components.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
	val account_name: String?,
	val account_number: String?,
	val bank_id: String?,
	val bank_name: String?
) : Parcelable
