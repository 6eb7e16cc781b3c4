/*
 * Describes a collection cover by its media type and URL, and parcels both strings by writing and
 * reading them in the same order.
 */
package com.belvarel.soco.model.collection

import android.os.Parcel
import android.os.Parcelable

data class Cover(
    val media_type : String? = "image",
    val url : String?,
) : Parcelable {
    /**
     * Both values come straight from the parcel, so a null media_type stays null instead of taking
     * the "image" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(media_type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cover> {
        override fun createFromParcel(parcel: Parcel): Cover {
            return Cover(parcel)
        }

        override fun newArray(size: Int): Array<Cover?> {
            return arrayOfNulls(size)
        }
    }

}
