/*
 * Describes a category and parcels its nullable Boolean and Int fields behind a leading presence
 * flag. Equality and hashing look only at id.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable

data class Categories(
        val is_active: Boolean?,
        val id: String?,
        val my_soco_sql_id: Int?,
        val my_sociolla_sql_id: Int?,
        val name: String?
) : Parcelable {
    /**
     * Reads follow the write order. For is_active, the first int is the presence flag and a
     * nonzero second int means true.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0) null else parcel.readInt()!=0,
            parcel.readString(),
            if (parcel.readInt()==0) null else parcel.readInt(),
            if (parcel.readInt()==0) null else parcel.readInt(),
            parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (is_active==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (is_active) 1 else 0)
        }

        parcel.writeString(id)

        if (my_soco_sql_id==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(my_soco_sql_id)
        }

        if(my_sociolla_sql_id==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(my_sociolla_sql_id)
        }

        parcel.writeString(name)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches equals, which compares only id. A null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Categories

        // Only id is compared, so two categories with the same id but different names are equal,
        // and two with null ids are also equal.
        if (id != other.id) return false

        return true
    }

    companion object CREATOR : Parcelable.Creator<Categories> {
        override fun createFromParcel(parcel: Parcel): Categories {
            return Categories(parcel)
        }

        override fun newArray(size: Int): Array<Categories?> {
            return arrayOfNulls(size)
        }
    }
}
