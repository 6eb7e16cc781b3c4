/*
 * Holds a profile's display, level and expertise fields and lets it travel between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the private
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order. Each
 * nullable list is written as a presence flag, then a count, then each SkinTypes element, so both
 * sides must agree on this layout.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class OwnerModel(
    var image: String="",
    var name: String? = null,
    var user_level: String="",
    var id: String? = null,
    var user_name: String? = null,
    var age_range: String="",
    var is_expert_reviewer: Boolean = false,
    var is_deleted: Boolean = false,
    var expert_role: String? = null,
    var skin_types: ArrayList<SkinTypes>? = null,
    var hair_types: ArrayList<SkinTypes>? = null
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly; the three non-null strings are asserted with
     * !!, so a parcel not laid out by writeToParcel can throw here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt().let {
            // A flag of 0 restores null rather than an empty list; for example, flag 1 then count
            // 2 reads two SkinTypes entries.
            if (it != 0) {
                ArrayList<SkinTypes>().apply {
                    repeat(parcel.readInt()) {
                        add(SkinTypes.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
        },
        if (parcel.readInt() != 0) ArrayList<SkinTypes>().apply {
            repeat(parcel.readInt()) {
                add(SkinTypes.CREATOR.createFromParcel(parcel))
            }
        } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(user_level)
        parcel.writeString(id)
        parcel.writeString(user_name)
        parcel.writeString(age_range)
        parcel.writeInt(if (is_expert_reviewer) 1 else 0)
        parcel.writeInt(if (is_deleted) 1 else 0)
        parcel.writeString(expert_role)

        // Write skin_types (ArrayList)
        if (skin_types == null) {
            // 0 marks a null list, so no count or elements follow it.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skin_types!!.size)
            skin_types!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // Write hair_types (ArrayList)
        if (hair_types == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hair_types!!.size)
            hair_types!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OwnerModel> {
        override fun createFromParcel(parcel: Parcel): OwnerModel = OwnerModel(parcel)
        override fun newArray(size: Int): Array<OwnerModel?> = arrayOfNulls(size)
    }
}
