/*
 * Holds a type string and a URL string that Android can pass between components as a Parcelable,
 * writing both strings and reading them back in the same order.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable

data class Mobile(
    val type: String,
    val url: String
) : Parcelable {
    /**
     * Reads type then url, matching the order in writeToParcel; the non-null assertions throw if
     * either string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Mobile> {
        override fun createFromParcel(parcel: Parcel): Mobile {
            return Mobile(parcel)
        }

        override fun newArray(size: Int): Array<Mobile?> {
            return arrayOfNulls(size)
        }
    }
}
