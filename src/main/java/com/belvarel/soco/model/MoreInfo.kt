/*
 * Bundles four nullable strings so they can travel between Android components as a Parcelable.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class MoreInfo(
    val code : String?,
    val great_mission_landing_page : String?,
    val page_type : String?,
    val value_type : String?
) : Parcelable{

    /**
     * Reads the strings back in exactly the order writeToParcel writes them; Parcel values carry
     * no names, so reordering either side mixes up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(great_mission_landing_page)
        parcel.writeString(page_type)
        parcel.writeString(value_type)
    }

    /**
     * Zero: no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreInfo> {
        override fun createFromParcel(parcel: Parcel): MoreInfo {
            return MoreInfo(parcel)
        }

        override fun newArray(size: Int): Array<MoreInfo?> {
            return arrayOfNulls(size)
        }
    }
}
