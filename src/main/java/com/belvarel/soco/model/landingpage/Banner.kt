/*
 * Holds one landing-page banner and flattens it into an Android Parcel. writeToParcel writes every
 * field in constructor order, and the Parcel constructor reads them back in exactly that order.
 * Adding, removing or reordering a field therefore means changing both together. Nested Image and
 * MoreInfo values are written inline in the same parcel, and MoreInfo is preceded by a presence
 * flag.
 */
package com.belvarel.soco.model.landingpage

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Banner(
    val banner_type: String? = null,
    val end_date: String? = null,
    val image: Image,
    val is_active: Boolean ,
    val mobile_banner_slide: Boolean  ,
    val more_info: MoreInfo? = null,
    val start_date: String? = null,
    val url: String ,
    var brandType:String?=null,
    var tab_key: String? = null,
    val title:String?= null,
    val position: Int = 0,
    val description: String?,
    val tab_code: String?
):Parcelable{
    /**
     * Reads values in the sequence writeToParcel wrote them, with booleans stored as 1 or 0 and
     * read back as non-zero. url is forced non-null with !!, which holds because writeToParcel
     * writes the non-null url property.
     */
    constructor(parcel: Parcel) : this(
       parcel.readString(),
       parcel.readString(),
       Image.CREATOR.createFromParcel(parcel),

        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else parcelableCreator<MoreInfo>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner_type)
        parcel.writeString(end_date)
        image.writeToParcel(parcel, flags)
        parcel.writeInt(if (is_active) 1 else 0)
        parcel.writeInt(if (mobile_banner_slide) 1 else 0)
        // Writes 1 followed by more_info's fields, or a lone 0, so the reader knows whether to
        // call MoreInfo's creator. image needs no flag because its type is non-null.
        parcel.writeInt(if (more_info==null) 0 else 1)
        more_info?.writeToParcel(parcel, flags)
        parcel.writeString(start_date)
        parcel.writeString(url)
        parcel.writeString(brandType)
        parcel.writeString(tab_key)
        parcel.writeString(title)
        parcel.writeInt(position)
        parcel.writeString(description)
        parcel.writeString(tab_code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

}
