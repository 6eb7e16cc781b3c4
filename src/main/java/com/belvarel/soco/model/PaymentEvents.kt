/*
 * Carries optional payment and card fields for one event and lets an instance travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order. Each nullable Int or Boolean is stored as a presence flag and
 * then its value, while strings are written directly. CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentEvents(
    var eventId: Int? = null,
    var saved_token_id: String? = null,
    var cvv: String?=null,
    var cardId: String? = null,
    var showDeleteDialog: Boolean? = null,
    var creditCardNumber: String? = null,
    var saveCC: Boolean? = null,
    var cardExpMonth: String? = null,
    var cardExpYear: String? = null,
    var cardLogoResId: Int?=null,
    var formattedCreditCardNo: String? = null,
    var promoId: String? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes. A flag of 0 means null and no value follows it; for
     * example, the ints 1 then 0 give showDeleteDialog = false.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes flag 1 and then the value, or flag 0 alone when null, so the reader knows whether
        // a second int follows.
        eventId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)

        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(saved_token_id)
        parcel.writeString(cvv)
        parcel.writeString(cardId)
        // A Boolean is stored as a flag and then 1 or 0: true becomes 1,1, false becomes 1,0 and
        // null becomes just 0.
        showDeleteDialog?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(creditCardNumber)
        saveCC?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(cardExpMonth)
        parcel.writeString(cardExpYear)
        // Same flag scheme as eventId, so the reader's Int branch must stay at this position.
        cardLogoResId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(formattedCreditCardNo)
        parcel.writeString(promoId)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val PLACE_ORDER_OTP_DIALOG = 999
        const val DELETE_CREDIT_CARD = 998
        const val SELECT_PROMO = 997
        const val CREDIT_CARDS_CHANGED = 996
        const val UNSELECT_PROMO = 995

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentEvents> {
            override fun createFromParcel(parcel: Parcel): PaymentEvents {
                return PaymentEvents(parcel)
            }

            // Every slot starts null and is filled by the caller.
            override fun newArray(size: Int): Array<PaymentEvents?> {
                return arrayOfNulls(size)
            }
        }
    }
}
