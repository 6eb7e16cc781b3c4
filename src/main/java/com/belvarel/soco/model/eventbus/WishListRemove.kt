/*
 * Holds a single product id as a Parcelable. writeToParcel writes that one int, and the Parcel
 * constructor reads it back.
 */
package com.belvarel.soco.model.eventbus

import android.os.Parcel
import android.os.Parcelable

data class WishListRemove(var productId: Int = 0) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WishListRemove> {
        override fun createFromParcel(parcel: Parcel): WishListRemove {
            return WishListRemove(parcel)
        }

        override fun newArray(size: Int): Array<WishListRemove?> {
            return arrayOfNulls(size)
        }
    }

}
