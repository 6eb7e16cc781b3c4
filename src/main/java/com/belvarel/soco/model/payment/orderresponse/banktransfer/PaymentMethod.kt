package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.payment.Sociolla

/**
 * The payment method of an order: its id, code and name, the unique transfer code, the shop's
 * receiving account (sociolla) and the payer's account (user), each possibly null.
 */
data class PaymentMethod(
    val id: String?,
    val code: String?,
    val name: String?,
    val uniq_code: String?,
    val sociolla: Sociolla?,
    val user: User?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(uniq_code)
        parcel.writeParcelable(sociolla, flags)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod = PaymentMethod(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Sociolla::class.java.classLoader),
                parcel.readParcelable(User::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
        }
    }
}
