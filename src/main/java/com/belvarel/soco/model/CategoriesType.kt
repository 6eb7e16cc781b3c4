/*
 * Wraps one nullable type name so it can travel in a Parcel as a single string.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class CategoriesType(
        val name: String?
) : Parcelable {
    /**
     * Reads back exactly the one string writeToParcel writes, so the two must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoriesType> {
        override fun createFromParcel(parcel: Parcel): CategoriesType {
            return CategoriesType(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesType?> {
            return arrayOfNulls(size)
        }
    }
}
