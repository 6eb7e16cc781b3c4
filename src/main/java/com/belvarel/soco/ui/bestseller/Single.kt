/*
 * Holds a parcelable block made of optional flags, a SingleData and a list of ProductData, written
 * field by field with presence markers. writeToParcel and CREATOR.createFromParcel must handle
 * fields in the same order: is_active, data, is_add_to_bag, products.
 */
package com.belvarel.soco.ui.bestseller

import android.os.Parcel
import android.os.Parcelable

data class Single(
    val is_active: Boolean?,
    val data: SingleData?,
    val is_add_to_bag: Boolean?,
    val products: ArrayList<ProductData>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence marker
        if (is_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: is_active false writes 1 then 0; null writes only 0.
            parcel.writeInt(if (is_active) 1 else 0)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        if (is_add_to_bag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_add_to_bag) 1 else 0)
        }
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many ProductData to read; a
            // list of two writes 1, 2, then both entries.
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Single> {
        override fun createFromParcel(parcel: Parcel): Single {
            // The first readInt is the marker; the second runs only when the marker is nonzero,
            // matching the write side.
            val is_active = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val data = if (parcel.readInt() == 0) null else SingleData.CREATOR.createFromParcel(parcel)
            val is_add_to_bag = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val products = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<ProductData>(size)
                for (i in 0 until size) {
                    list.add(ProductData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return Single(is_active, data, is_add_to_bag, products)
        }

        override fun newArray(size: Int): Array<Single?> {
            return arrayOfNulls(size)
        }
    }
}
