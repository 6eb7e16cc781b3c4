/*
 * A Parcelable per-store record holding a stock count, two nullable flags and three string
 * identifiers. writeToParcel puts out the three nullable numeric and boolean fields first, each
 * behind a presence flag, and then the three strings; CREATOR reads them back in that same order.
 * Unlike Shade and Size, equality and hashing compare all six fields.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable

data class Stores(
    var stock: Int? =0,
    var is_active: Boolean? =false,
    var is_sellable: Boolean? =false,
    val id: String?,
    val _id: String?,
    val alias: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        val stock = this.stock
        // Example: stock = 3 writes 1 and then 3, while stock = null writes only 0.
        if (stock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stock)
        }
        val is_active = this.is_active
        if (is_active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_active) 1 else 0)
        }
        val is_sellable = this.is_sellable
        if (is_sellable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_sellable) 1 else 0)
        }
        dest.writeString(id)
        dest.writeString(_id)
        dest.writeString(alias)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stores> {
        override fun createFromParcel(parcel: Parcel): Stores {
            // The arguments are evaluated left to right, so each presence flag is read just before
            // the value it guards. Swapping any two arguments would misalign the stream.
            return Stores(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Stores?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Equal only when all six fields match exactly; the strings are compared case-sensitively.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stores) return false

        if (stock != other.stock) return false
        if (is_active != other.is_active) return false
        if (is_sellable != other.is_sellable) return false
        if (id != other.id) return false
        if (_id != other._id) return false
        if (alias != other.alias) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31, with null counting as 0. Example: stock = 1 with
     * every other field null gives 1, 31, 961, 29791, 923521 and finally 28629151.
     */
    override fun hashCode(): Int {
        var result = stock?.hashCode() ?: 0
        result = 31 * result + (is_active?.hashCode() ?: 0)
        result = 31 * result + (is_sellable?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (_id?.hashCode() ?: 0)
        result = 31 * result + (alias?.hashCode() ?: 0)
        return result
    }

}
