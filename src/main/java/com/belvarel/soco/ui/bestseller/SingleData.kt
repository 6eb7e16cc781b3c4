/*
 * Holds an optional image and three optional strings, writing them to a Parcel and reading them
 * back in the same order through a private constructor.
 */
package com.belvarel.soco.ui.bestseller

import android.os.Parcel
import android.os.Parcelable

data class SingleData(
        val image: Image?,
        val title: String?,
        val description: String?,
        val url: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Image(parcel.readString(), parcel.readString()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        // writeString stores null as well, so the strings need no markers of their own.
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleData> {
        override fun createFromParcel(parcel: Parcel): SingleData {
            return SingleData(parcel)
        }

        override fun newArray(size: Int): Array<SingleData?> {
            return arrayOfNulls(size)
        }
    }
}
