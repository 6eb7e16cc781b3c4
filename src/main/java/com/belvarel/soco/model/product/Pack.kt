/*
 * Holds a pack's id, combination_id and quantity, mapped from JSON by Gson and parcelled in the
 * same order it is read back. The two strings rely on writeString and readString carrying null
 * themselves, while quantity needs an explicit presence flag. quantity is the only mutable field.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pack(
    @SerializedName("id")
    val id: String?,
    @SerializedName("combination_id")
    val combination_id: String?,
    @SerializedName("quantity")
    var quantity: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(combination_id)
        // Presence flag, then the value when present
        val quantity = this.quantity
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pack> {
        override fun createFromParcel(parcel: Parcel): Pack {
            return Pack(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<Pack?> {
            return arrayOfNulls(size)
        }
    }
}
