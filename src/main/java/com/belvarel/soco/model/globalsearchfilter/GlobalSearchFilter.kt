/*
 * Moves a set of global search filter choices across Android Parcel boundaries. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. Booleans go as ints, then the two
 * strings and the price parameters as a Serializable. The brand list goes as a presence flag, a
 * count and each brand's own parcel form, with comingFrom last.
 */
package com.belvarel.soco.model.globalsearchfilter

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.ManufacturerPojo

data class GlobalSearchFilter(
    var availableForOrder: Boolean = false,
    var isPrice: Boolean = false,
    var isSale: Boolean = false,
    var isBrands: Boolean = false,
    var keyword: String? = null,
    var category: String? = null,
    var isAllProduct: Boolean = false,
    var isPreOrder: Boolean = false,
    var priceParameters: PriceParameters? = PriceParameters(),
    var selectedBrands: ArrayList<ManufacturerPojo>? = arrayListOf(),
    var comingFrom: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Booleans are written as 1 or 0, and the reader turns any nonzero int back into true.
            writeInt(if (availableForOrder) 1 else 0)
            writeInt(if (isPrice) 1 else 0)
            writeInt(if (isSale) 1 else 0)
            writeInt(if (isBrands) 1 else 0)
            writeString(keyword)
            writeString(category)
            writeInt(if (isAllProduct) 1 else 0)
            writeInt(if (isPreOrder) 1 else 0)
            // Price parameters use Java serialization, so PriceParameters has to stay
            // Serializable.
            writeSerializable(priceParameters)
            // A leading flag marks whether the brand list is present
            if (selectedBrands == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes before the items so the reader loops exactly that many brands;
                // an empty list writes flag 1 and count 0.
                writeInt(selectedBrands!!.size)
                selectedBrands!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // comingFrom is non-null here, and the reader's !! depends on that.
            writeString(comingFrom)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalSearchFilter> =
            object : Parcelable.Creator<GlobalSearchFilter> {
                override fun createFromParcel(source: Parcel): GlobalSearchFilter =
                    GlobalSearchFilter(
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readSerializable() as PriceParameters?,
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // This runs only after flag 1: a parcel holding 1 and then 2 gives a
                            // list of two brands.
                            val size = source.readInt()
                            ArrayList<ManufacturerPojo>(size).apply {
                                for (i in 0 until size) {
                                    // Each brand is read through ManufacturerPojo's own creator,
                                    // matching its writeToParcel above.
                                    add(ManufacturerPojo.CREATOR.createFromParcel(source))
                                }
                            }
                        },
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<GlobalSearchFilter?> = arrayOfNulls(size)
            }
    }
}
