/*
 * Holds a category's rating types, name, optional numeric id and string id, and lets Android pass
 * it between components as a Parcel; writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable

data class DefaultCategory (
        val rating_types :  List<String>?,
        val name :  String?,
        val my_soco_sql_id :  Int?,
        val id :  String?
) : Parcelable {
        constructor(source: Parcel) : this(
                source.createStringArrayList(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeStringList(rating_types)
                writeString(name)
                // presence flag, then the value when present
                if (my_soco_sql_id == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        writeInt(my_soco_sql_id)
                }
                writeString(id)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DefaultCategory> = object : Parcelable.Creator<DefaultCategory> {
                        override fun createFromParcel(source: Parcel): DefaultCategory = DefaultCategory(source)
                        override fun newArray(size: Int): Array<DefaultCategory?> = arrayOfNulls(size)
                }
        }
}
