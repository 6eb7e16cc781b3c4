/*
 * Carries a product and two flags through a Parcel. writeToParcel writes the product first, then
 * each flag as an int, 1 for true and 0 for false. createFromParcel reads them back in that order,
 * and newArray gives an all-null array of the requested size.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.product.Product

data class PostLoginAddProductEvent(
        var addProductBag: Product?,
        var isProductBuyPDP: Boolean = false,
        var isProductAddPDP: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(addProductBag, flags)
        parcel.writeInt(if (isProductBuyPDP) 1 else 0)
        parcel.writeInt(if (isProductAddPDP) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostLoginAddProductEvent> {
        override fun createFromParcel(parcel: Parcel): PostLoginAddProductEvent {
            // Reads must follow the write order: product, isProductBuyPDP, then isProductAddPDP.
            // Swapping the two readInt calls would swap the flags, and any non-zero int reads as
            // true.
            return PostLoginAddProductEvent(
                    parcel.readParcelable(PostLoginAddProductEvent::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PostLoginAddProductEvent?> {
            return arrayOfNulls(size)
        }
    }
}
