/*
 * Holds free-shipping rule values and flattens them into an Android Parcel and back, with the
 * Creator reading fields in exactly the order writeToParcel writes them.
 */
package com.belvarel.soco.model.shipping

import android.os.Parcel
import android.os.Parcelable

data class FreeShippingRules(
    val min_order: Int? = 0,
    val max_discount: String? = null,
    val specification: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether min_order is present
        if (min_order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min_order)
        }

        // Strings need no flag because Parcel.writeString accepts null.
        parcel.writeString(max_discount)
        parcel.writeString(specification)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FreeShippingRules> {
        override fun createFromParcel(parcel: Parcel): FreeShippingRules {
            // Kotlin evaluates arguments left to right, so the flag is read first, then the int
            // only when the flag is nonzero, then both strings.
            return FreeShippingRules(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FreeShippingRules?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FreeShippingRules> = Creator()
    }

}
