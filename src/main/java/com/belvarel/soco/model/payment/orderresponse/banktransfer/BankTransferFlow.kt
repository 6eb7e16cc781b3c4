/*
 * Gathers a bank-transfer payment's totals, bank details, cart, order, voucher-removal and
 * pickup-store data into one Parcelable record whose mutable, nullable properties can be filled in
 * stages.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcelable
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.bankdetails.BankTransfer
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the parcel code from the constructor properties; each defaults to null except
 * is_remove_voucher, which starts as false.
 */
@Parcelize
data class BankTransferFlow(
    var totalAmount: Int? = null,
    var totalItems: Int? = null,
    var paymentId: String? = null,
    var paymentCode: String? = null,
    var paymentName: String? = null,
    var bankTransfer: BankTransfer? = null,
    var uniqueCode: Int? = null,
    var reference: String? = null,
    var orderCreatedDate: String? = null,
    var cart: Cart? = null,
    var idOrder: String? = null,
    var remove_voucher_id: String? = null,
    var is_remove_voucher: Boolean? = false,
    var id_bank_account: String? = null,
    var pickUpStore: PickupStoreLocation? = null
) : Parcelable
