/*
 * Passes an OVO transaction result between Android components through hand-written Parcelable
 * code. writeToParcel stores the three strings in a fixed order and CREATOR reads them back in
 * that same order, so a null field comes back as null.
 */
package com.belvarel.soco.model.payment.orderresponse.ovo

import android.os.Parcel
import android.os.Parcelable

/**
 * The OVO result of a transaction: the payer's name and OVO id and the payment type.
 */
data class TransactionResponseData(
    val fullName: String?,
    val ovoid: String?,
    val paymentType: String?
) : Parcelable {

    /**
     * The order fullName, ovoid, paymentType must match the reads in createFromParcel; changing
     * either side alone would put values into the wrong fields without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(ovoid)
        parcel.writeString(paymentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionResponseData> = object : Parcelable.Creator<TransactionResponseData> {
            override fun createFromParcel(parcel: Parcel): TransactionResponseData =
                TransactionResponseData(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<TransactionResponseData?> = arrayOfNulls(size)
        }
    }
}
