/*
 * Carries brand details and parcels them as six strings in declaration order, followed by the
 * active flag as an int. The private constructor reads them back in that same order.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable

data class Brand(
    val id: String?,
    val _id: String?,
    val name: String?,
    var description: String?,
    var logo: String?,
    val image: String?,
    val is_active_in_sociolla: Boolean
): Parcelable{
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()!=0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(_id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(logo)
        parcel.writeString(image)
        // The flag is non-nullable, so 1 or 0 is written with no presence flag before it.
        parcel.writeInt(if(is_active_in_sociolla)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object itself is named CREATOR, Parcel finds it as the class's static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            return Brand(parcel)
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }
}
