package com.belvarel.soco.model.payment.orderresponse.others

import android.os.Parcel
import android.os.Parcelable

/**
 * The payment gateway's own answer inside a payment response: the bill key of a mandiri bill
 * payment and the gateway's message, each possibly null.
 */
data class Response(
    val bill_key: String?,
    val biller_code: String?,
    val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bill_key)
        parcel.writeString(biller_code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response =
                Response(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }
    }
}
