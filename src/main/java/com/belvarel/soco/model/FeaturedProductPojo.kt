/*
 * Holds a featured product group that Gson fills from the keys named in its annotations, and that
 * can be passed through an Android Parcel. writeToParcel writes the fields in a fixed order: an
 * active flag, the id, the title, then the product list. Creator reads them back in that same
 * order to rebuild an equal instance. CREATOR exposes that Creator to the platform.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.product.Product

data class FeaturedProductPojo(
        @SerializedName(value = "is_active_in_sociolla")
        val is_active_in_sociolla: Boolean = false,

        @SerializedName(value = "_id")
        val _id: String? = "",

        @SerializedName(value = "title")
        val title: String? = "",

        @SerializedName(value = "products")
        val product: ArrayList<Product>? = ArrayList()) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                // The boolean is stored as an int, 1 or 0, and read back at 43 as true for any
                // non-zero value.
                writeInt((if (is_active_in_sociolla) 1 else 0))
                writeString(_id)
                writeString(title)
                val list = product
                // A leading flag marks whether the product list is present
                if (list == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        // The size goes before the items so the reader at 50 knows how many
                        // readParcelable calls to make.
                        writeInt(list.size)
                        for (item in list) {
                                writeParcelable(item, flags)
                        }
                }
        }

        class Creator : Parcelable.Creator<FeaturedProductPojo> {
                override fun createFromParcel(source: Parcel): FeaturedProductPojo {
                        // Reads must match the write order exactly, or each field picks up its
                        // neighbour's value.
                        val isActive = source.readInt() != 0
                        val id = source.readString()
                        val title = source.readString()
                        val list: ArrayList<Product>?
                        if (source.readInt() == 0) {
                                list = null
                        } else {
                                val size = source.readInt()
                                val items = ArrayList<Product?>(size)
                                for (i in 0 until size) {
                                        items.add(source.readParcelable(FeaturedProductPojo::class.java.classLoader))
                                }
                                // readParcelable returns a nullable type, so the list is built as
                                // Product? and then cast without a check.
                                @Suppress("UNCHECKED_CAST")
                                list = items as ArrayList<Product>
                        }
                        return FeaturedProductPojo(isActive, id, title, list)
                }

                override fun newArray(size: Int): Array<FeaturedProductPojo?> = arrayOfNulls(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FeaturedProductPojo> = Creator()
        }
}
