/*
 * Holds a banner's desktop and mobile image urls, parcelled by hand.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable

/**
 * A banner image in its desktop and mobile versions.
 */
data class Image(
    val desktop: String? = null,
    val mobile: String? = null
) : Parcelable {

    /**
     * Writes desktop, then mobile. createFromParcel passes the reads by position in that order, so
     * both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desktop)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
