/*
 * Carries optional e-gift delivery details and parcels them. Seven fields are strings written with
 * writeString, which carries null by itself, so only isEmailSent needs a manual flag. The
 * constructor reads the eight slots in the exact order writeToParcel writes them, so any field
 * that is added or moved must change both.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable

data class EGiftPojo(
    val deliveryDate: String? = null,
    val isEmailSent: Boolean? = null,
    val recipientEmail: String? = null,
    val senderName: String? = null,
    val recipientName: String? = null,
    val message: String? = null,
    val designUrl: String? = null,
    val orderId: String? = null
) : Parcelable {
    /**
     * Reading the flag first tells a missing isEmailSent apart from false; a nonzero second int is
     * read back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDate)
        // Presence flag, followed by the value when not null
        if (isEmailSent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes a second int, so true writes 1 then 1, false writes 1 then 0,
            // and null writes just 0.
            parcel.writeInt(if (isEmailSent) 1 else 0)
        }
        parcel.writeString(recipientEmail)
        parcel.writeString(senderName)
        parcel.writeString(recipientName)
        parcel.writeString(message)
        parcel.writeString(designUrl)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EGiftPojo> {
        override fun createFromParcel(parcel: Parcel): EGiftPojo {
            return EGiftPojo(parcel)
        }

        override fun newArray(size: Int): Array<EGiftPojo?> {
            return arrayOfNulls(size)
        }
    }
}
