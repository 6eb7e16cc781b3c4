/*
 * Wraps one product id as a Parcelable so it can travel between Android components. The Parcel
 * constructor reads back the single int that writeToParcel writes.
 */
package com.belvarel.soco.model.eventbus

import android.os.Parcel
import android.os.Parcelable

data class WishListBulk(var productId: Int = 0) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WishListBulk> {
        override fun createFromParcel(parcel: Parcel): WishListBulk {
            return WishListBulk(parcel)
        }

        override fun newArray(size: Int): Array<WishListBulk?> {
            return arrayOfNulls(size)
        }
    }

}
