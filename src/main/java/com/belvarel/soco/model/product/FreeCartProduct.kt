/*
 * Represents a free item in the cart, with its brand, name and product, as a CartProduct subtype
 * that Android can pass as a Parcel. Only these three fields are written and read. The values
 * handed to the CartProduct constructor are fixed and not parceled.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.cart.CartProduct

data class FreeCartProduct(
    @SerializedName("brand")
    val brand: Brand?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("product")
    val product: FreeProduct?

): CartProduct(ArrayList(), ArrayList(),0,0, "",0,null, null,""),
    Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Brand.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) FreeProduct.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the nested object when present
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The brand writes its own fields into the same parcel right after the flag, so the
            // Parcel constructor must hand it to Brand.CREATOR at that same position.
            brand.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FreeCartProduct> {
        override fun createFromParcel(parcel: Parcel): FreeCartProduct {
            return FreeCartProduct(parcel)
        }

        override fun newArray(size: Int): Array<FreeCartProduct?> {
            return arrayOfNulls(size)
        }
    }


}
