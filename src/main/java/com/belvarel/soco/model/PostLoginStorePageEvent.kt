/*
 * Carries a single voucher position through a Parcel as one int, so the parcel holds exactly that
 * value and nothing else.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class PostLoginStorePageEvent(
    var voucherPosition: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(voucherPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostLoginStorePageEvent> {
        override fun createFromParcel(parcel: Parcel): PostLoginStorePageEvent {
            // Reads the one int that writeToParcel writes, so any value, negatives included, comes
            // back unchanged.
            return PostLoginStorePageEvent(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PostLoginStorePageEvent?> {
            return arrayOfNulls(size)
        }
    }
}
