/*
 * Carries an order's minimum amount, maximum amount and product count, and flattens them into a
 * Parcel so they can be passed between Android components. writeToParcel writes each field as a
 * presence flag followed by its value, and the parcel constructor reads them back in that same
 * order.
 */
package com.belvarel.soco.model.cart.freeshipping

import android.os.Parcel
import android.os.Parcelable

data class Order(
    val min_amount: Int? = 0,
    val max_amount: Int? = 0,
    val total_products: Int? = 0
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * Field order here must match the parcel constructor, and a null writes only its 0 flag. For
     * example, min_amount=null and max_amount=5 write 0, then 1, 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (min_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min_amount)
        }
        if (max_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max_amount)
        }
        if (total_products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_products)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
