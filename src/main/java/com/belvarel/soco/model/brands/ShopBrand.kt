/*
 * Holds a shop brand's text fields and a nullable list of nullable Image entries, with defaults of
 * empty strings and an empty list, and passes it through Parcels. Equality is by id alone: equals
 * and hashCode ignore every other field, so two brands with the same id but different names are
 * equal. The images list is written as a presence int, a size, then a marker per element followed
 * by that Image's fields.
 */
package com.belvarel.soco.model.brands

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShopBrand(
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("featured_text")
    var featured_text: String? = "",
    @SerializedName("_id")
    var id: String? = "",
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("name")
    var name: String? = "",
    val images: MutableList<Image?>? = mutableListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            when (readInt()) {
                0 -> null
                else -> mutableListOf<Image?>().apply<MutableList<Image?>> {
                    // Reads the element count, then one marker per element: 0 adds null, and
                    // anything else reads an Image. For example, the list [img, null] is stored as
                    // 1, 2, 1, img fields, 0.
                    repeat(readInt()) {
                        add(if (readInt() == 0) null else Image.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
    ) {
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            javaClass != other?.javaClass ->
                return false
            id != (other as ShopBrand).id -> return false
        }
        return true
    }

    /**
     * Uses Kotlin's nullable hashCode, which gives 0 for a null id. This stays consistent with
     * equals, which compares ids only.
     */
    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String {
        return "ShopBrand(description=$description, featured_text=$featured_text, id=$id, logo=$logo, name=$name, images=$images)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(description)
            writeString(featured_text)
            writeString(id)
            writeString(logo)
            writeString(name)
            // A null list writes just 0. An empty list writes 1 and then size 0, so the two cases
            // stay distinct after reading.
            images?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it?.let {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    } ?: writeInt(0)
                }
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopBrand> {
        override fun createFromParcel(parcel: Parcel): ShopBrand {
            return ShopBrand(parcel)
        }

        override fun newArray(size: Int): Array<ShopBrand?> {
            return arrayOfNulls(size)
        }
    }
}
