/*
 * Represents a promotion entry mapped from JSON and passed between Android components as a Parcel.
 * writeToParcel writes all fifteen fields in constructor order, and the private Parcel
 * constructor, used by CREATOR.createFromParcel, reads them back in that same order, so any added
 * or reordered field must change both places. The nullable objects and the two lists carry a
 * leading 0/1 flag, while strings rely on Parcel's own null handling. other_promos nests further
 * ShopPromotion entries through the same CREATOR.
 */
package com.belvarel.soco.model.promotion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.brands.Image
import com.belvarel.soco.model.shop_global_search.BannerItem

data class ShopPromotion(
    @SerializedName("is_active_for_apps")
    val is_active_for_apps: Boolean = false,

    @SerializedName("_id")
    val _id: String? = "",

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("images")
    val images: MutableList<Image>? = mutableListOf(),

    @SerializedName("image_mobile")
    val imageMobile: Image? = null,

    @SerializedName("url")
    val url: String? = "",

    @SerializedName("description")
    val description: String? = "",

    @SerializedName("end_date")
    val end_date: String? = "",

    @SerializedName("more_info")
    val more_info: PromotionInfo?,

    @SerializedName("banner_mobile")
    val banner_mobile: String? = "",

    @SerializedName("modified_deskripsi")
    val modified_deskripsi: String? = "",

    @SerializedName("other_promos")
    val other_promos: MutableList<ShopPromotion>? = mutableListOf(),

    @SerializedName("location")
    val location: String? = "",

    @SerializedName("position")
    val position: Int,

    @SerializedName("start_date")
    val start_date: String = ""

) : Parcelable {

    /**
     * A new BannerItem is built from title, url and more_info on every access. It is neither
     * stored nor parceled.
     */
    val bannerItem: BannerItem
        get() = BannerItem(title,url,more_info)

    /**
     * Each argument consumes the parcel in the order that writeToParcel wrote it. The inline flag
     * reads for imageMobile and more_info take the flag just before the object. start_date must be
     * non-null, so a parcel holding a null string in that slot throws a NullPointerException at
     * the !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        readList(parcel, Image.CREATOR),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PromotionInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        readList(parcel, CREATOR),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 and read back as "not 0", so any nonzero value means
        // true.
        parcel.writeInt(if (is_active_for_apps) 1 else 0)
        parcel.writeString(_id)
        parcel.writeString(title)
        writeList(parcel, images, flags)
        // Nullable objects are preceded by a presence flag (0 = null)
        if (imageMobile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageMobile.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
        parcel.writeString(description)
        parcel.writeString(end_date)
        if (more_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            more_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(banner_mobile)
        parcel.writeString(modified_deskripsi)
        // Each nested promotion writes its own full field sequence, including its own
        // other_promos, so the nesting depth follows the data.
        writeList(parcel, other_promos, flags)
        parcel.writeString(location)
        // position has no presence flag because it is a non-null Int, and the constructor reads it
        // with a plain readInt.
        parcel.writeInt(position)
        parcel.writeString(start_date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopPromotion> {
        override fun createFromParcel(parcel: Parcel): ShopPromotion {
            return ShopPromotion(parcel)
        }

        override fun newArray(size: Int): Array<ShopPromotion?> {
            return arrayOfNulls(size)
        }

        // A list is stored as a presence flag (0 = null), its size, then each item written inline
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): MutableList<T>? {
            // Because the creator is passed in, the same reader serves both the Image list and the
            // nested ShopPromotion list.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            for (index in 0 until size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }

        private fun <T : Parcelable> writeList(parcel: Parcel, list: List<T>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
