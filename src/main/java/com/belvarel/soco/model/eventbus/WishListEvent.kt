/*
 * Packs a product id, a wish-list flag, a view type, an optional combination id and an optional
 * selection flag into a Parcelable. The reading and writing sides keep the same field order.
 */
package com.belvarel.soco.model.eventbus

import android.os.Parcel
import android.os.Parcelable

data class WishListEvent(var productId: Int = 0, var isWishList: Boolean = false, var viewType: Int = 0, var combinationId: String? = null, var isSelection: Boolean? = null) : Parcelable {

    /**
     * A presence int of 0 restores a null selection. Otherwise a second int gives the value, where
     * any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(if (isWishList) 1 else 0)
        parcel.writeInt(viewType)
        parcel.writeString(combinationId)
        // The else block writes the presence marker 1 before yielding 0 or 1. So a non-null
        // selection takes two ints, and null takes one int, 0.
        parcel.writeInt(if (isSelection == null) 0 else { parcel.writeInt(1);if(isSelection!!) 1 else 0 })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WishListEvent> {
        override fun createFromParcel(parcel: Parcel): WishListEvent {
            return WishListEvent(parcel)
        }

        override fun newArray(size: Int): Array<WishListEvent?> {
            return arrayOfNulls(size)
        }
    }

}
