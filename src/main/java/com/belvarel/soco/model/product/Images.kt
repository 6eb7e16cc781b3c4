/*
 * Describes one image or video entry with an optional list of Mobile items, and parcels it field
 * by field. equals and hashCode use only url, so two Images with the same url but different ids,
 * flags or mobile lists compare equal and collide in sets and maps. combinationId sits outside the
 * constructor, so copy and toString ignore it. It is not written to the parcel, so after
 * unparcelling it holds its initial value again.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.landingpage.Mobile

data class Images(
    var _id: String?,
    var url: String?,
    var is_cover: Boolean = false,
    var videoUrl: String?,
    var isClicked: Boolean = false,
    var mobile: ArrayList<Mobile?>? = ArrayList()
) : Parcelable {
    /**
     * Declared in the body rather than the constructor, so copy() resets it and the parcel does
     * not carry it.
     */
    var combinationId: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Comparing javaClass rejects null and any other runtime class.
        if (other?.javaClass != javaClass) return false

        other as Images
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals, and a null url hashes to 0.
        return url?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Images(_id=$_id, url=$url, is_cover=$is_cover, videoUrl=$videoUrl, isClicked=$isClicked, mobile=$mobile)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(url)
        // Booleans travel as ints 1 or 0 and are read back as != 0.
        parcel.writeInt(if (is_cover) 1 else 0)
        parcel.writeString(videoUrl)
        parcel.writeInt(if (isClicked) 1 else 0)
        // Layout: 0 for a null list. Otherwise 1, then the size, then for each element either 0 or
        // a 1 followed by that Mobile's own fields. An empty list writes 1 and then 0.
        if(mobile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val length = mobile!!.size
            parcel.writeInt(length)
            for(m in mobile!!) {
                if (m == null)
                    parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    m.writeToParcel(parcel, flags)
                }
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel) : Images {

            val _id = parcel.readString()
            val url = parcel.readString()
            val is_cover = parcel.readInt() != 0
            val videoUrl = parcel.readString()
            val isClicked = parcel.readInt()!= 0
            var mobile: ArrayList<Mobile?>? = null
            if(parcel.readInt() != 0) {
                val length = parcel.readInt()
                // The length argument only presizes the list, and elements are appended in parcel
                // order.
                mobile = ArrayList(length)
                for (i in 0 until length) {
                    val isNotNull = parcel.readInt()
                    if (isNotNull == 0) {
                        mobile.add(null)
                    } else{
                        val t = Mobile.CREATOR.createFromParcel(parcel)
                        mobile.add(t)
                    }
                }
            }


            // Passing mobile explicitly means a list written as null comes back null rather than
            // the default empty list.
            return Images(_id,url, is_cover, videoUrl, isClicked, mobile)
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }
}
