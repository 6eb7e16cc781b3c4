/*
 * Holds four JSON-mapped lists of ShopPromotion and carries them between Android components as a
 * Parcel. writeToParcel writes the lists in declaration order through writePromotionList, and the
 * private Parcel constructor, reached through CREATOR.createFromParcel, reads them back through
 * readPromotionList in that same order. Any list that is added or moved must change both sequences
 * together. A null list comes back as null, which stays distinct from an empty list.
 */
package com.belvarel.soco.model.promotion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionPage(

    @SerializedName("sociolla_voucher_promotion")
    val sociolla_voucher_promotion: MutableList<ShopPromotion>? = mutableListOf(),

    @SerializedName("other_voucher_promotion")
    val other_voucher_promotion: MutableList<ShopPromotion>? = mutableListOf(),

    @SerializedName("big_promotion_banner")
    val big_promotion_banner: MutableList<ShopPromotion>? = mutableListOf(),

    @SerializedName("payment_promo_page")
    val payment_promo_page : MutableList<ShopPromotion>? = mutableListOf()

) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so the four reads consume the parcel in the same
     * field order that writeToParcel used.
     */
    private constructor(parcel: Parcel) : this(
        readPromotionList(parcel),
        readPromotionList(parcel),
        readPromotionList(parcel),
        readPromotionList(parcel)
    ) {
    }

    /**
     * This order must match the constructor. All four lists share one format, so swapping two
     * calls would silently put banner items into a voucher list instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writePromotionList(parcel, sociolla_voucher_promotion, flags)
        writePromotionList(parcel, other_voucher_promotion, flags)
        writePromotionList(parcel, big_promotion_banner, flags)
        writePromotionList(parcel, payment_promo_page, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionPage> {
        override fun createFromParcel(parcel: Parcel): PromotionPage {
            return PromotionPage(parcel)
        }

        override fun newArray(size: Int): Array<PromotionPage?> {
            return arrayOfNulls(size)
        }

        // A list is stored as a presence flag (0 = null), its size, then each item written inline
        private fun readPromotionList(parcel: Parcel): MutableList<ShopPromotion>? {
            // An empty list is written as 1 then 0, so it reads back as an empty list rather than
            // null.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<ShopPromotion>(size)
            for (index in 0 until size) {
                // Each item's own creator consumes exactly the values its writeToParcel wrote,
                // which leaves the parcel positioned at the next item.
                list.add(ShopPromotion.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        private fun writePromotionList(parcel: Parcel, list: List<ShopPromotion>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (promotion in list) {
                    promotion.writeToParcel(parcel, flags)
                }
            }
        }
    }

}
