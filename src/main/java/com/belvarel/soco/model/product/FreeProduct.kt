/*
 * Holds a free product's brand, id, name, combination and image, mapped from JSON by Gson through
 * the serialized names and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep, because the parcel has no field names, only a
 * sequence of values. Brand, Combinations and Images write their own fields inline into the same
 * parcel, so their own read order must also match what they write.
 */
package com.belvarel.soco.model.product

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreeProduct(
    @SerializedName("brand")
    val brand: Brand?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("combination")
    val combination: Combinations?,
    @SerializedName("image")
    val image: Images?
) : Parcelable {

    // Each nullable member is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val brand = this.brand
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // No presence flag here, because writeString already handles null and readString gives it
        // back as null.
        parcel.writeString(name)
        val combination = this.combination
        if (combination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            combination.writeToParcel(parcel, flags)
        }
        val image = this.image
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreeProduct> {
        override fun createFromParcel(parcel: Parcel): FreeProduct {
            // Kotlin evaluates these arguments left to right, so each readInt flag is consumed
            // just before the value it guards. Reordering them would misread every field after
            // that point.
            return FreeProduct(
                if (parcel.readInt() == 0) null else Brand.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Combinations>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Images.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FreeProduct?> {
            return arrayOfNulls(size)
        }
    }
}
