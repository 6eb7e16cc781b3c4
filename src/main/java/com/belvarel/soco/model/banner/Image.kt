/*
 * Carries a pair of image URLs as a Parcelable, so Android can pass them between components.
 */
package com.belvarel.soco.model.banner

import android.os.Parcel
import android.os.Parcelable

data class Image(
        val url: String? = "",
        val mobile: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // Reads url then mobile, in the order writeToParcel writes them; changing either order
            // would swap the two fields.
            return Image(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
