/*
 * Models a product category that can be passed between Android components as a Parcelable. The
 * secondary constructor and writeToParcel form a pair that must read and write the fields in
 * exactly the same order and format. CREATOR connects that constructor to the Parcel system, and
 * the isSelected flag travels with the rest of the data.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.product.Product

class ProductCategory(
    val is_active: Boolean?,
    val is_slider_product: Boolean?,
    val title: String?,
    val label: String?,
    val url: String?,
    val products: ArrayList<Product?>? = ArrayList(),
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them. Each nullable value starts with a
     * presence int: 0 means null and nothing more is read, and any other value means the real
     * value follows.
     */
    constructor(
        parcel: Parcel
    ) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // For example, a list of two products arrives as 1, then 2, then two parcelables. An
            // entry that writeParcelable wrote as null comes back as null.
            val size = parcel.readInt()
            ArrayList<Product?>(size).apply {
                for (i in 0 until size) {
                    add(parcel.readParcelable(ProductCategory::class.java.classLoader))
                }
            }
        },
        parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag is stored as an int of 0 or 1. For is_active = false the parcel gets 1 then 0, and
     * for null it gets only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are written as a presence flag followed by the value
        if (is_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_active) 1 else 0)
        }
        if (is_slider_product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_slider_product) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(label)
        parcel.writeString(url)
        // The size must come before the items so the reader knows how many parcelables to read.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                parcel.writeParcelable(product, flags)
            }
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProductCategory> {
        override fun createFromParcel(parcel: Parcel): ProductCategory {
            return ProductCategory(parcel)
        }

        override fun newArray(size: Int): Array<ProductCategory?> {
            return arrayOfNulls(size)
        }
    }
}
