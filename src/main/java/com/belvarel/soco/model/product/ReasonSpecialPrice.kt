/*
 * Holds the conditions attached to a special price (minimum quantity, minimum order value, id,
 * eligible brands, categories and products, and a quota flag) and moves them through an Android
 * Parcel by hand. writeToParcel emits the fields in declaration order, each nullable one preceded
 * by an int marker, 0 for null and 1 for present. createFromParcel reads markers and values back
 * in exactly that order, so adding, removing or reordering a field means changing both methods
 * together.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.gwp.products.Category

data class ReasonSpecialPrice(
    val min_qty: Int?,
    val min_oder: Long?,
    val id: String?,
    val brands: List<Brand>? = mutableListOf(),
    val categories: List<Category?>?,
    val products: List<Product>?,
    val quota_reached: Boolean? = false
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as a presence marker, then its size, then its elements; for example,
     * two brands give 1, 2 and then the two brand payloads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (min_qty == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(min_qty)
        }
        if (min_oder == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeLong(min_oder!!)
        }
        out.writeString(id)
        if (brands == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(brands!!.size)
            brands!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // Category elements each get their own 0/1 marker because the list type allows null
        // entries.
        if (categories == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(categories!!.size)
            categories!!.forEach {
                if (categories!!.get(categories!!.indexOf(it)) == null) out.writeInt(0) else{
                    out.writeInt(1)
                    it!!.writeToParcel(out, flags)
                }
            }
        }
        if (products == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(products.size)
            products.forEach {
                // writeParcelable stores the element's class along with its data, so the reader
                // below needs a class loader rather than a fixed creator.
                out.writeParcelable(it, flags)
            }
        }
        if (quota_reached == null) out.writeInt(0) else{
            out.writeInt(1)
            // The Boolean goes out as int 1 or 0 after its presence marker, which makes two ints
            // in total.
            out.writeInt(if(quota_reached!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReasonSpecialPrice> {
        override fun createFromParcel(parcel: Parcel): ReasonSpecialPrice {
            // Argument order mirrors the write order; each marker read decides whether the
            // following value is consumed at all.
            return ReasonSpecialPrice(
                if (parcel.readInt() == 0) null else parcel.readInt() ,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<Brand>().apply {
                    parcel.readInt().also {
                        // The repeat runs exactly size times, and a size of 0 reads nothing more
                        // for that list.
                        size -> repeat((0 until size).count()){
                            add(Brand.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<Category?>().apply {
                    parcel.readInt().also {
                            size -> repeat((0 until size).count()){
                        add(if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel))
                    }
                }
                },
                if (parcel.readInt() == 0) null else mutableListOf<Product>().apply {
                    parcel.readInt().also {
                            size -> repeat((0 until size).count()){
                        // A null result from readParcelable throws here because of the non-null
                        // assertion.
                        add(parcel.readParcelable(ReasonSpecialPrice::class.java.classLoader)!!)
                    }
                }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReasonSpecialPrice?> {
            return arrayOfNulls(size)
        }
    }
}
