/*
 * Describes an extra bag option with its fee, minimum purchase, images and selection state, and
 * parcels it field by field. Strings and the background list are written directly. The nullable
 * numbers and the nullable selected flag each carry a presence flag first. The parcel constructor
 * must read the values in exactly the order writeToParcel writes them.
 */
package com.belvarel.soco.model.cart.pinkbox

import android.os.Parcel
import android.os.Parcelable

data class ExtraBags(
    val _id: String?,
    val id: String?,
    val name: String?,
    val fee: Int?,
    val min_purchase: Int?,
    var checked: Boolean = false,
    var image_url: String?,
    var background: List<String>?,
    var background_image_url: String?,
    var selected: Boolean?,
    val ean_no: String?,
    val combination_id: String?
) : Parcelable {
    // Nullable numbers and booleans are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(id)
        parcel.writeString(name)
        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fee)
        }
        if (min_purchase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min_purchase)
        }
        // checked cannot be null, so it is stored as a single int, 1 or 0, with no presence flag.
        // Nullable fee takes two ints instead.
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeString(image_url)
        parcel.writeStringList(background)
        parcel.writeString(background_image_url)
        // Copying the mutable property into a local lets the compiler smart-cast it to Boolean.
        // selected=false writes 1 then 0, while null writes just 0.
        val selected = this.selected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeString(ean_no)
        parcel.writeString(combination_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraBags> {
        override fun createFromParcel(parcel: Parcel): ExtraBags {
            return ExtraBags(parcel)
        }

        override fun newArray(size: Int): Array<ExtraBags?> {
            return arrayOfNulls(size)
        }
    }
}
