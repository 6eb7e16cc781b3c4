/*
 * Holds one bag entry as parsed by Gson under the serialized names, and passes it between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the private
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order, so any field
 * change must edit both sides the same way. Nullable Int and Boolean fields are preceded by a 0/1
 * presence flag. The pack list is written as a count followed by each Pack through its own
 * writeToParcel, and read back through Pack.CREATOR.
 */
package com.belvarel.soco.model.product

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class BagProduct(
        @SerializedName("combination_id")
        var combinationId: String?,

        @SerializedName("id")
        var id: Int?,

        @SerializedName("quantity")
        var quantity: Int?,

        @SerializedName("pack")
        var pack : MutableList<Pack>?,

        @SerializedName("is_special_price")
        var is_special_price : Boolean? = false,

        @SerializedName("special_price_voucher_id")
        var special_price_voucher_id : String? = "",

        @SerializedName("is_applied_free_product")
        var is_applied_free_product : Boolean = false,

        @SerializedName("applied_free_products_voucher_id")
        var applied_free_products_voucher_id : String? = null,

        @SerializedName("buy_option")
        var buyOption: String? = null,

        @SerializedName("redcarpet_id")
        var redcarpetId: String? = null
) : Parcelable {
    /**
     * Gives an empty combination id, id and quantity of 0, and an empty but non-null pack list;
     * the remaining fields keep their defaults.
     */
    constructor() : this("",0,0,ArrayList<Pack>())
    /**
     * Unlike the no-argument form, pack is null here, so writeToParcel writes only the 0 flag for
     * it.
     */
    constructor(combinationId: String) : this(combinationId,0,0,null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(combinationId)
        // A 0 flag means null with no value following; otherwise 1 is followed by the value, so id
        // 5 writes 1 then 5.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity!!)
        }
        if (pack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader's repeat knows how many Pack entries to pull from
            // the parcel.
            parcel.writeInt(pack!!.size)
            for (i in pack!!) {
                i.writeToParcel(parcel, flags)
            }
        }

        // A nullable Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        if (is_special_price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_special_price!!) 1 else 0)
        }
        parcel.writeString(special_price_voucher_id)
        // This field is non-nullable, so it gets a single int and no presence flag.
        parcel.writeInt(if (is_applied_free_product) 1 else 0)
        parcel.writeString(applied_free_products_voucher_id)
        parcel.writeString(buyOption)
        parcel.writeString(redcarpetId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BagProduct> = object : Parcelable.Creator<BagProduct> {
            override fun createFromParcel(parcel: Parcel): BagProduct {
                return BagProduct(parcel)
            }

            override fun newArray(size: Int): Array<BagProduct?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Named arguments are evaluated in the order written. Each readInt() == 0 test consumes the
     * presence flag before the value read that follows it, which keeps the reads aligned with
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
            combinationId = parcel.readString(),
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
            pack = if (parcel.readInt() == 0) null else mutableListOf<Pack>().apply {
                repeat(parcel.readInt()) {
                    add(Pack.CREATOR.createFromParcel(parcel))
                }
            },
            is_special_price = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            special_price_voucher_id = parcel.readString(),
            is_applied_free_product = parcel.readInt() != 0,
            applied_free_products_voucher_id = parcel.readString(),
            buyOption = parcel.readString(),
            redcarpetId = parcel.readString()
    )

}
