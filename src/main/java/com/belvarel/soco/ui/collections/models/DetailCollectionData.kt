/*
 * Holds a collection's detail record, filled from JSON by Gson through the SerializedName keys,
 * and passes it between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order and the Parcel constructor reads them back in that same order, so adding, removing
 * or reordering a field means changing both together. The nullable Int, Boolean and Cover values
 * are preceded by a 0/1 presence flag, and the product list is preceded by its count.
 */
package com.belvarel.soco.ui.collections.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.collection.Cover
import com.belvarel.soco.model.product.Product

/**
 * Every property is a mutable var; all except products and isSelected are nullable and default to
 * null.
 */
data class DetailCollectionData(
    @SerializedName("products")
    var products: ArrayList<Product> = ArrayList(),
    @SerializedName("user")
    var user: UserPojo? = null,
    @SerializedName("total_likes")
    var totalLikes: String? = null,
    @SerializedName("total_products")
    var totalProducts: Int? = null,
    @SerializedName("is_featured")
    var isFeatured: Boolean? = null,
    @SerializedName("is_deleted")
    var isDeleted: Boolean? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @SerializedName("cover")
    var cover: Cover? = null,
    @SerializedName("newsfeed_id")
    var newsfeedId: String? = null,
    @SerializedName("visibility_to")
    var visibility: String? = null,
) : Parcelable {
    /**
     * The unchecked cast is needed because readParcelable yields Product?, while the primary
     * constructor takes ArrayList<Product>.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        // Products are stored as a count followed by each parcelable
        parcel.readInt().let { size ->
            ArrayList<Product?>(size).apply {
                repeat(size) {
                    add(parcel.readParcelable(DetailCollectionData::class.java.classLoader))
                }
            } as ArrayList<Product>
        },
        parcel.readParcelable<UserPojo>(DetailCollectionData::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Cover.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count lets the reader presize the list and know how many parcelables follow; an
        // empty list writes only 0.
        parcel.writeInt(products.size)
        for (product in products) {
            parcel.writeParcelable(product, flags)
        }
        parcel.writeParcelable(user, flags)
        parcel.writeString(totalLikes)
        // Nullable values are preceded by a presence flag
        val totalProducts = totalProducts
        // The local copy lets this check smart-cast to Int: a value of 12 is written as 1 then 12,
        // and null as a lone 0.
        if (totalProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalProducts)
        }
        val isFeatured = isFeatured
        if (isFeatured == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true is written as 1,1, false as 1,0 and null as 0; the reader maps any nonzero
            // second int to true.
            parcel.writeInt(if (isFeatured) 1 else 0)
        }
        val isDeleted = isDeleted
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeleted) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // No presence flag is written because isSelected is non-null.
        parcel.writeInt(if (isSelected) 1 else 0)
        // Cover is written inline through its own writeToParcel, not writeParcelable, so the
        // reader calls Cover.CREATOR directly after this flag.
        parcel.writeInt(if (cover == null) 0 else 1)
        cover?.writeToParcel(parcel, flags)
        parcel.writeString(newsfeedId)
        parcel.writeString(visibility)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DetailCollectionData> {
        override fun createFromParcel(parcel: Parcel): DetailCollectionData {
            return DetailCollectionData(parcel)
        }

        override fun newArray(size: Int): Array<DetailCollectionData?> {
            return arrayOfNulls(size)
        }
    }
}
