package com.belvarel.soco.model.promotion

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a promotion leads and how it is labelled: page_type/value_type/page_tab name the screen to
 * open, code and url the campaign, search_label the tag shown in search ("campaign", "new", ...),
 * header, tnc and background_colors_sociolla the promotion page's texts and colours, title,
 * tnc_title, voucher_code, minimum_purchase and promo_period the voucher's texts. open_url, hashtag,
 * meta and deep_link say what a promo banner opens; featured marks a featured promotion. All other
 * fields may be null.
 */
data class PromotionInfo(
    val page_type: String? = null,
    val value_type: String? = null,
    val page_tab: String? = null,
    val code: String? = null,
    val url: String? = null,
    val search_label: String? = null,
    val promo_slug: String? = null,
    val promo_name: String? = null,
    val header: String? = null,
    val tnc: String? = null,
    val background_colors_sociolla: List<String>? = null,
    val title: String? = null,
    val tnc_title: String? = null,
    val voucher_code: String? = null,
    val minimum_purchase: String? = null,
    val promo_period: String? = null,
    val open_url: String? = null,
    val hashtag: String? = null,
    val meta: PromotionMeta? = null,
    val deep_link: PromotionDeepLink? = null,
    val featured: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(page_type)
        parcel.writeString(value_type)
        parcel.writeString(page_tab)
        parcel.writeString(code)
        parcel.writeString(url)
        parcel.writeString(search_label)
        parcel.writeString(promo_slug)
        parcel.writeString(promo_name)
        parcel.writeString(header)
        parcel.writeString(tnc)
        parcel.writeStringList(background_colors_sociolla)
        parcel.writeString(title)
        parcel.writeString(tnc_title)
        parcel.writeString(voucher_code)
        parcel.writeString(minimum_purchase)
        parcel.writeString(promo_period)
        parcel.writeString(open_url)
        parcel.writeString(hashtag)
        parcel.writeParcelable(meta, flags)
        parcel.writeParcelable(deep_link, flags)
        parcel.writeInt(if (featured) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionInfo> = object : Parcelable.Creator<PromotionInfo> {
            override fun createFromParcel(parcel: Parcel): PromotionInfo = PromotionInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(PromotionMeta::class.java.classLoader),
                parcel.readParcelable(PromotionDeepLink::class.java.classLoader),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PromotionInfo?> = arrayOfNulls(size)
        }
    }
}

/**
 * The items a promo banner filters a listing by (promotion_items, their ids) and the
 * subcategory it opens, if any.
 */
@Parcelize
data class PromotionMeta(
    val promotion_items: List<String>? = null,
    val subcategory: PromotionSubcategory? = null
) : Parcelable

/**
 * A subcategory a promo banner opens: its category id and display name.
 */
@Parcelize
data class PromotionSubcategory(
    val category_id: String? = null,
    val name: String? = null
) : Parcelable

/**
 * The app screen a promo banner opens (see the screen names in helper/Constants).
 */
@Parcelize
data class PromotionDeepLink(
    val screen: String? = null
) : Parcelable
