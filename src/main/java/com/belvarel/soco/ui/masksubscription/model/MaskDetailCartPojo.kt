/*
 * Holds a mask or pack cart entry that Gson fills through the SerializedName keys, and passes it
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * Creator.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field must therefore change both sides together. Nullable values other than strings start with
 * an int flag, 0 for null and 1 for present, while strings rely on Parcel's own null handling.
 */
package com.belvarel.soco.ui.masksubscription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.CategoriesType
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.cart.Detail
import com.belvarel.soco.model.product.Egift

data class MaskDetailCartPojo(
    @SerializedName("pack_detail")
    var pack_detail: List<CartProduct>? = arrayListOf(),
    @SerializedName("mask_detail")
    var maskDetail: ArrayList<CartProduct>? = arrayListOf(),
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("duration")
    var duration: Int? = 0,
    @SerializedName("combination_id")
    var combination_id: String? = "",
    @SerializedName("quantity")
    var quantity: Int? = 0,
    @SerializedName("detail")
    var detail: Detail?,
    @SerializedName("is_available")
    var isAvailable: Boolean?,
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("classification")
    var classification: String? = "",
    @SerializedName("egift_info")
    var egift: Egift? = null,
    @SerializedName("categories")
    var categories: List<CategoriesType>? = arrayListOf(),
    @SerializedName("curated_box_id")
    var curatedBoxId: String? = null,
    @SerializedName("tier")
    var tier: String? = null,
    @SerializedName("product_id")
    var product_id: String? = null,
    @SerializedName("_id")
    var maskproductId: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaskDetailCartPojo> = Creator()

        // reads a list of parcelables written by writeParcel
        @Suppress("UNCHECKED_CAST")
        private fun Parcel.readParcelableList(): ArrayList<CartProduct>? = readParcel { length ->
            val list = ArrayList<CartProduct?>(length)
            // Items are read with readParcelable to match the writeParcelable calls in
            // writeParcel, which also store each item's class name, and this class's class loader
            // resolves that name.
            repeat(length) { list.add(readParcelable(MaskDetailCartPojo::class.java.classLoader)) }
            list as ArrayList<CartProduct>
        }

        // a 0 marks a null value, otherwise the length follows and block reads the items
        private inline fun <T> Parcel.readParcel(block: Parcel.(length: Int) -> T): T? =
            if (readInt() == 0) null else block(readInt())
    }

    class Creator : Parcelable.Creator<MaskDetailCartPojo> {
        /**
         * The two product lists are read as flag, size and items, so a two-item list consumes 1, 2
         * and two parcelables; for id, a stream of 0 gives null and 1, 5 gives 5.
         */
        override fun createFromParcel(parcel: Parcel): MaskDetailCartPojo =
            MaskDetailCartPojo(
                pack_detail = parcel.readParcelableList(),
                maskDetail = parcel.readParcelableList(),
                id = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                duration = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                combination_id = parcel.readString(),
                quantity = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                detail = parcel.readInt().let { if (it == 0) null else Detail.CREATOR.createFromParcel(parcel) },
                isAvailable = parcel.readInt().let { if (it == 0) null else (parcel.readInt() != 0) },
                type = parcel.readString(),
                classification = parcel.readString(),
                egift = parcel.readInt().let { if (it == 0) null else Egift.CREATOR.createFromParcel(parcel) },
                categories = parcel.readParcel { length ->
                    ArrayList<CategoriesType>(length).apply {
                        // Categories are rebuilt directly with CategoriesType.CREATOR and no class
                        // name, which mirrors the plain writeToParcel calls on the write side,
                        // unlike the cart product lists.
                        repeat(length) { add(CategoriesType.CREATOR.createFromParcel(parcel)) }
                    }
                },
                curatedBoxId = parcel.readString(),
                tier = parcel.readString(),
                product_id = parcel.readString(),
                maskproductId = parcel.readString()
            )

        override fun newArray(size: Int): Array<MaskDetailCartPojo?> = arrayOfNulls(size)
    }

    /**
     * This is the write side of the framing that readParcelableList decodes; an empty list is
     * written as 1 then 0 and reads back as an empty list, not as null.
     */
    private fun Parcel.writeParcel(list: List<Parcelable>?, flags: Int) {
        // if list is null, write 0, or write 1, the length and the items
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            list.forEach { item -> writeParcelable(item, flags) }
        }
    }

    // a null value is written as 0, otherwise 1 followed by the value
    private fun Parcel.writeNullableInt(value: Int?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcel(pack_detail, flags)
        parcel.writeParcel(maskDetail, flags)
        // id, duration and quantity use the flag that createFromParcel checks before reading the
        // value, so an id of 0 is written as 1, 0 and reads back as 0, not null.
        parcel.writeNullableInt(id)
        parcel.writeNullableInt(duration)
        parcel.writeString(combination_id)
        parcel.writeNullableInt(quantity)
        // Copying the mutable property into a local lets Kotlin smart cast it to non-null;
        // isAvailable, egift and categories use the same pattern.
        val detail = detail
        if (detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Detail writes itself without a class name, so the reader must use Detail.CREATOR
            // rather than readParcelable.
            detail.writeToParcel(parcel, flags)
        }
        val isAvailable = isAvailable
        if (isAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true is written as 1, 1 and false as 1, 0; the reader turns the second int back into
            // a Boolean.
            parcel.writeInt(if (isAvailable) 1 else 0)
        }
        parcel.writeString(type)
        parcel.writeString(classification)
        val egift = egift
        if (egift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            egift.writeToParcel(parcel, flags)
        }
        val categories = categories
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            categories.forEach { category -> category.writeToParcel(parcel, flags) }
        }
        // writeString stores null itself, so no flag comes before these four strings or before
        // combination_id, type and classification.
        parcel.writeString(curatedBoxId)
        parcel.writeString(tier)
        parcel.writeString(product_id)
        parcel.writeString(maskproductId)
    }
}
