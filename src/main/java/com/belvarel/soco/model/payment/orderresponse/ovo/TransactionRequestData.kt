/*
 * Holds a transaction request's batch number, merchant invoice and phone number, and moves them
 * through an Android Parcel via writeToParcel and CREATOR.
 */
package com.belvarel.soco.model.payment.orderresponse.ovo

import android.os.Parcel
import android.os.Parcelable

data class TransactionRequestData(
    val batchNo: String?,
    val merchantInvoice: String?,
    val phone: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(batchNo)
        parcel.writeString(merchantInvoice)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TransactionRequestData> {
        override fun createFromParcel(parcel: Parcel): TransactionRequestData {
            // Reads follow the write order batchNo, merchantInvoice, phone. All three are strings,
            // so a change in order would not fail but would silently swap values.
            return TransactionRequestData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionRequestData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionRequestData> = Creator()
    }
}
