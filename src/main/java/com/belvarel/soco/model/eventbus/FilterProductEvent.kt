/*
 * Holds product filter values in a mutable data class and makes it Parcelable. writeToParcel
 * flattens the seven fields in constructor order. CREATOR.createFromParcel reads them back in that
 * same order to rebuild an equal instance.
 */
package com.belvarel.soco.model.eventbus

import android.os.Parcel
import android.os.Parcelable

data class FilterProductEvent(var typeFilter: Int = 0,
                         var brandId: String? = null,
                         var sortName: String? = "",
                         var keyword: String? = null,
                         var brandName: ArrayList<String>? = ArrayList(),
                         var  brandList: ArrayList<String>? = ArrayList(),
                         var priceIndex : Int = 0
                         ): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterProductEvent> = object : Parcelable.Creator<FilterProductEvent> {
            // Reads must match writeToParcel exactly in order and type. Adding a field means
            // adding it at the same position in both methods, or every later value is read into
            // the wrong field.
            override fun createFromParcel(parcel: Parcel): FilterProductEvent {
                return FilterProductEvent(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.createStringArrayList(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FilterProductEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(typeFilter)
        parcel.writeString(brandId)
        parcel.writeString(sortName)
        parcel.writeString(keyword)
        // A null list survives the round trip, because createStringArrayList returns null for a
        // list written as null.
        parcel.writeStringList(brandName)
        parcel.writeStringList(brandList)
        parcel.writeInt(priceIndex)
    }
}
