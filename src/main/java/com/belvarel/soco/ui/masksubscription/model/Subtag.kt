/*
 * Holds one subtag record and lets it pass through Android Parcels. writeToParcel writes the
 * fields in a fixed order, and the secondary constructor, which CREATOR calls, reads them back in
 * that same order.
 */
package com.belvarel.soco.ui.masksubscription.model

import android.os.Parcel
import android.os.Parcelable

data class Subtag(
    val _id: String,
    val code: String,
    val created_at: String,
    val image: String,
    val is_new: Boolean,
    val name: String,
    var isClicked: Boolean = false,
    var filterType: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The non-null strings use
     * !!, so a null in any of those slots throws, while filterType may come back null. Any nonzero
     * int restores a Boolean as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(code)
        parcel.writeString(created_at)
        parcel.writeString(image)
        // Booleans are stored as 1 or 0, which matches the != 0 checks on read.
        parcel.writeInt(if (is_new) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(if (isClicked) 1 else 0)
        parcel.writeString(filterType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subtag> {
        override fun createFromParcel(parcel: Parcel): Subtag {
            return Subtag(parcel)
        }

        override fun newArray(size: Int): Array<Subtag?> {
            return arrayOfNulls(size)
        }
    }
}
