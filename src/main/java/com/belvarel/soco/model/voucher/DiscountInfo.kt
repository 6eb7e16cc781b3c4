/*
 * Holds up to three optional integer discount figures and moves them across Android Parcels.
 * writeToParcel and the Parcel constructor must agree field by field: each value goes out as a
 * flag int and then, only when present, the value itself. The constructor reads in that same
 * order, so reordering either side shifts every later read.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable

data class DiscountInfo(
    val deduction_percentage: Int? = null,
    val deduction_amount: Int? = null,
    val shipping_fee_discount: Int? = null
) :
    Parcelable {
    // Each value is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deduction_percentage != null)
            parcel.writeInt(1)
        else
            parcel.writeInt(0)

        // Example: deduction_percentage = 15 writes 1 then 15, while null writes only 0, so the
        // reader goes straight to the next flag.
        if (deduction_percentage != null) parcel.writeInt(deduction_percentage)

        if (deduction_amount != null)
            parcel.writeInt(1)
        else
            parcel.writeInt(0)

        if (deduction_amount != null) parcel.writeInt(deduction_amount)

        if (shipping_fee_discount != null)
            parcel.writeInt(1)
        else
            parcel.writeInt(0)

        if (shipping_fee_discount != null) parcel.writeInt(shipping_fee_discount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android runtime and FirstPurchasePojo can rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DiscountInfo> {
        override fun createFromParcel(parcel: Parcel): DiscountInfo {
            return DiscountInfo(parcel)
        }

        override fun newArray(size: Int): Array<DiscountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
