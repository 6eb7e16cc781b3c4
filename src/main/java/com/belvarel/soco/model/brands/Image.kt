/*
 * Holds an image's nullable type and URL and makes it Parcelable. writeToParcel writes the two
 * strings in order, and the Parcel constructor reads them back in that same order.
 */
package com.belvarel.soco.model.brands

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val type: String?, val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the constructor's read order, or type and url come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
