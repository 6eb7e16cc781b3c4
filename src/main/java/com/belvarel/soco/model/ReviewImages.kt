/*
 * Describes one review image by name, description and URL, plus a click flag, and round-trips
 * through a Parcel. writeToParcel writes three strings then an int, and the Parcel extension reads
 * them back in exactly that order.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class ReviewImages(
    var name: String?,
    var description: String?,
    var url: String?,
    var isClicked: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(url)
        // isClicked goes out as 1 or 0 and is read back as true for any non-zero int.
        parcel.writeInt(if (isClicked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ReviewImages> {
        override fun createFromParcel(parcel: Parcel): ReviewImages {
            return parcel.ReviewImages()
        }

        override fun newArray(size: Int): Array<ReviewImages?> {
            return arrayOfNulls(size)
        }
    }
}

private fun Parcel.ReviewImages(): ReviewImages {
    return ReviewImages(
        readString(),
        readString(),
        readString(),
        readInt() != 0
    )
}
