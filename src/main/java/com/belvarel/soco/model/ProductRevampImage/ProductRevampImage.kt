/*
 * Holds one product image record parsed from JSON by Gson and lets it travel between Android
 * components in a Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order: productId, then id, then imageUrl. Each nullable Int is preceded by a 0/1 presence
 * flag.
 */
package com.belvarel.soco.model.ProductRevampImage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductRevampImage(

    @Expose
    @SerializedName("product_id")
    var productId: Int? = null,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        val productId = productId
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductRevampImage> {
            override fun createFromParcel(parcel: Parcel): ProductRevampImage {
                // Arguments are positional, and each flag read decides whether the next int is
                // consumed: with a null productId the parcel holds 0, then id's flag, so only one
                // int is read for productId.
                return ProductRevampImage(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductRevampImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
