/*
 * Makes the Category data class Parcelable by hand. writeToParcel writes the fields in declaration
 * order, and Creator.createFromParcel reads them back in that same order to rebuild the object.
 * Each nullable Int or Boolean is written as a presence flag followed by its value, so nulls
 * survive the round trip. The companion's CREATOR exposes Creator to Android's parcel handling.
 */
package com.belvarel.soco.model.gwp.products

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val _id: String?,
    val id: String?,
    val my_soco_sql_id: Int?,
    val my_sociolla_sql_id: Int?,
    val name: String?,
    val slug: String?,
    val is_promotion: Boolean?,
    val is_shop_by_departement: Boolean?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(id)
        // For example, my_soco_sql_id = 7 writes 1 and then 7, while null writes only 0, and the
        // reader then skips the second read.
        if (my_soco_sql_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(my_soco_sql_id)
        }
        if (my_sociolla_sql_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(my_sociolla_sql_id)
        }
        parcel.writeString(name)
        parcel.writeString(slug)
        if (is_promotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag, booleans are written as 1 or 0, and the reader maps any nonzero
            // value back to true.
            parcel.writeInt(if (is_promotion) 1 else 0)
        }
        if (is_shop_by_departement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_shop_by_departement) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Category> {
        // Nullable fields are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }


}
