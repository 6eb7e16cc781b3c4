/*
 * Models one redemption option that pairs a point cost with a value, parsed by Gson and parceled
 * inside Partner. Each Int is written as a presence flag followed by the number. The Parcel
 * constructor reads them back in that same order.
 */
package com.belvarel.soco.model.partner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedeemValues(
    @SerializedName("point")
    @Expose
    val point: Int? = 0,
    @SerializedName("value")
    @Expose
    val value: Int? = 0
) : Parcelable{
    // Each value is preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * For example, point=100 and value=null write the ints 1, 100, 0. Reading those back gives
     * point 100 and value null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (point == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(point)
        }
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Partner calls this CREATOR to read each nested record directly from its own parcel,
     * continuing from the current position.
     */
    companion object CREATOR : Parcelable.Creator<RedeemValues> {
        override fun createFromParcel(parcel: Parcel): RedeemValues {
            return RedeemValues(parcel)
        }

        override fun newArray(size: Int): Array<RedeemValues?> {
            return arrayOfNulls(size)
        }
    }
}
