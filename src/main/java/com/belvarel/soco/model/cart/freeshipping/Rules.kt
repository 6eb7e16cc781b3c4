/*
 * Wraps an optional Order and parcels it by writing a presence flag, then handing the rest to the
 * Order's own writeToParcel and CREATOR.
 */
package com.belvarel.soco.model.cart.freeshipping

import android.os.Parcel
import android.os.Parcelable

data class Rules(
    val order: Order?
) : Parcelable {
    // The order is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Order.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * The Order's fields follow the flag directly in the same parcel. Order's own write order and
     * read order must therefore stay in step for this to read back correctly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rules> {
        override fun createFromParcel(parcel: Parcel): Rules {
            return Rules(parcel)
        }

        override fun newArray(size: Int): Array<Rules?> {
            return arrayOfNulls(size)
        }
    }
}
