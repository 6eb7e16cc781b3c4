/*
 * Wraps a nullable Product so it can travel in a Parcel, for instance inside Single's product
 * list.
 */
package com.belvarel.soco.ui.bestseller

import android.os.Parcel
import android.os.Parcelable

import com.belvarel.soco.model.product.Product

data class ProductData(
    val data: Product?
) : Parcelable {
    /**
     * Uses ProductData's class loader to resolve the Product class named in the parcel; a null
     * Product written earlier comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(ProductData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            return ProductData(parcel)
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }
}
