/*
 * Carries a product id, a wish-list flag, a view type, an optional combination id and an optional
 * selection flag as a Parcelable. The Parcel constructor must read the fields in the exact order
 * that writeToParcel writes them.
 */
package com.belvarel.soco.model.eventbus

import android.os.Parcel
import android.os.Parcelable

data class WishListAddToBagEvent(var productId: Int = 0, var isWishList: Boolean = false, var viewType: Int = 0, var combinationId: String? = null, var isSelection: Boolean? = null) : Parcelable {

    /**
     * Booleans are read back as nonzero ints. The nullable selection comes from a presence int,
     * and then from a value int only if that presence int is nonzero.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(if (isWishList) 1 else 0)
        parcel.writeInt(viewType)
        parcel.writeString(combinationId)
        // For a true selection, the inner writeInt(1) runs first, and then the block's result 1 is
        // written, which gives 1,1. False gives 1,0, and null gives a single 0.
        parcel.writeInt(if (isSelection == null) 0 else { parcel.writeInt(1);if(isSelection!!) 1 else 0 })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WishListAddToBagEvent> {
        override fun createFromParcel(parcel: Parcel): WishListAddToBagEvent {
            return WishListAddToBagEvent(parcel)
        }

        override fun newArray(size: Int): Array<WishListAddToBagEvent?> {
            return arrayOfNulls(size)
        }
    }

}
