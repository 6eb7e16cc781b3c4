/*
 * Carries one product of a collection and lets Android pass it between components inside a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The nullable Boolean and Int fields are written as
 * a 0/1 presence int followed by the value.
 */
package com.belvarel.soco.model.collection

import android.os.Parcel
import android.os.Parcelable

data class CollectionProduct(
    val is_highlighted: Boolean?,
    val _id: String?,
    val id: Int?,
    val name: String?,
    val image: String?
) : Parcelable {
    /**
     * The reads must match writeToParcel step for step. A null id is a single 0 int, while a
     * present id is a 1 followed by the value, so changing either side alone shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (is_highlighted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_highlighted) 1 else 0)
        }
        parcel.writeString(_id)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionProduct> {
        override fun createFromParcel(parcel: Parcel): CollectionProduct {
            return CollectionProduct(parcel)
        }

        override fun newArray(size: Int): Array<CollectionProduct?> {
            return arrayOfNulls(size)
        }
    }

}
