/*
 * Holds the two shipping options a store offers. Gson reads them from the JSON keys below, and
 * they pass between Android components as a Parcelable; the Parcel form is two ints, written and
 * read in the same order, delivery first.
 */
package com.belvarel.soco.model.store_pickup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShippingMethods(
        @SerializedName("Delivery")
        val delivery: Boolean = false,
        @SerializedName("In-store Pickup")
        val inStorePickup: Boolean = false
) : Parcelable {
        /**
         * Any nonzero int reads as true, so the 1 and 0 written by writeToParcel map back to true
         * and false.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readInt() != 0) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (delivery) 1 else 0)
                parcel.writeInt(if (inStorePickup) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ShippingMethods> {
                override fun createFromParcel(parcel: Parcel): ShippingMethods {
                        return ShippingMethods(parcel)
                }

                override fun newArray(size: Int): Array<ShippingMethods?> {
                        return arrayOfNulls(size)
                }
        }
}
