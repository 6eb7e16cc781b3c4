/*
 * Carries an optional integer count and a success flag, parcelled by hand for Android.
 */
package com.belvarel.soco.model.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentCount(
    val data: Int?,
    val success: Boolean = false
) : Parcelable {
    /**
     * Reads the presence flag, then the count if one is present, then success, in writeToParcel's
     * order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (data != null) 1 else 0)
        if (data != null) {
            parcel.writeInt(data)
        }
        // With data=5 and success=true, this writes 1, 5, 1. With data=null, it writes 0, 1.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCount> {
        override fun createFromParcel(parcel: Parcel): PaymentCount {
            return PaymentCount(parcel)
        }

        override fun newArray(size: Int): Array<PaymentCount?> {
            return arrayOfNulls(size)
        }
    }
}
