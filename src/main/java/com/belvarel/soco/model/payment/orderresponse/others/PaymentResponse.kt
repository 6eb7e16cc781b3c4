/*
 * Carries an order's payment result, parsed from JSON by Gson using the SerializedName keys, and
 * lets it travel between Android components as a Parcelable. writeToParcel writes fourteen values
 * in field order, and the Parcel constructor reads them back in that same order. The nested
 * Response is guarded by an int flag, so a null one takes a single int. paymentType is declared
 * outside the constructor, so it is neither parcelled nor part of the data class's equals,
 * hashCode, copy or toString.
 */
package com.belvarel.soco.model.payment.orderresponse.others

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentResponse(

        @SerializedName("id_order")
        var idOrder: String?,

        @SerializedName("deeplink")
        var deeplink: String?,

        @SerializedName("reference_code")
        var referenceCode: String?,

        @SerializedName("payment_status")
        var status: String?,

        @SerializedName("token")
        var token: String?,

        @SerializedName("order_date")
        var orderDate: String?,

        @SerializedName("payment_code")
        var paymentCode: String?,

        @SerializedName("payment_response")
        var response: Response?,

        @SerializedName("payUrl")
        var payUrl: String?,

        @SerializedName("redirect_url")
        var redirectUrl: String?,

        @SerializedName("orderId")
        var orderId: String?,

        val redirect_url_app: String?,

        val redirect_url_http: String?,
        var bill_key:String?

) : Parcelable {

    /**
     * The payment type the caller asked with, set on the response after it arrives; not sent by
     * the server and not written to the parcel.
     */
    var paymentType: String? = null

    /**
     * The nested Response reads its own fields directly from this same Parcel right after the
     * flag. Its layout must therefore match what response.writeToParcel writes at that position,
     * or every later string shifts.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),

            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idOrder)
        parcel.writeString(deeplink)
        parcel.writeString(referenceCode)
        parcel.writeString(status)
        parcel.writeString(token)
        parcel.writeString(orderDate)
        parcel.writeString(paymentCode)
        // Writes 0 alone for a null response, or 1 followed by the Response's own fields. The !!
        // is needed because a var property cannot be smart-cast after the null check.
        if (response == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            response!!.writeToParcel(parcel, flags)
        }

        // Strings resume in constructor order after the response block. Adding, dropping or
        // reordering one write here misaligns every field read after it.
        parcel.writeString(payUrl)
        parcel.writeString(redirectUrl)
        parcel.writeString(orderId)
        parcel.writeString(redirect_url_app)
        parcel.writeString(redirect_url_http)
        parcel.writeString(bill_key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentResponse {
            return PaymentResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
