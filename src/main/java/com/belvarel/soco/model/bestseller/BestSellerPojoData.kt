/*
 * Parcelable wrapper for an optional list of category entries, which writes and reads the list
 * itself with a leading null flag.
 */
package com.belvarel.soco.model.bestseller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BestSellerPojoData(
    @SerializedName("id_categories")
    @Expose
    var idCategories: List<BestSellerPojoIdCategory>? = null
) : Parcelable {

    // Null flag, then the size and each category written in place.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copies the var property into a local so the null check smart-casts and the list written
        // matches the one checked.
        val idCategories = idCategories
        if (idCategories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idCategories.size)
            for (category in idCategories) {
                // Elements carry no null marker of their own, so the reader must call the element
                // CREATOR directly in the same order.
                category.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BestSellerPojoData> {
        override fun createFromParcel(parcel: Parcel): BestSellerPojoData {
            val list: ArrayList<BestSellerPojoIdCategory>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Pre-sizes the list to the count read, then reads exactly that many entries.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(BestSellerPojoIdCategory.CREATOR.createFromParcel(parcel))
                }
            }
            return BestSellerPojoData(list)
        }

        override fun newArray(size: Int): Array<BestSellerPojoData?> {
            return arrayOfNulls(size)
        }
    }
}
