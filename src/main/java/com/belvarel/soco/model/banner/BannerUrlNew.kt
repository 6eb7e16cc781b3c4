/*
 * Describes a banner with an optional main image and mobile image plus a name and id, and moves it
 * through Android Parcels. writeToParcel emits each image as a presence flag followed by its
 * inline fields, then both strings. The Parcel constructor reads them back in exactly that order,
 * so both sides must change together.
 */
package com.belvarel.soco.model.banner

import android.os.Parcel
import android.os.Parcelable

data class BannerUrlNew(val image: Image?,val image_mobile:Image?,val name:String?,val _id:String?) : Parcelable {
    // Each image is preceded by a presence flag: 0 for null, 1 followed by the image itself
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Image is written inline rather than as a tagged Parcelable, so the reader calls
            // Image.CREATOR directly.
            image.writeToParcel(parcel, flags)
        }
        if (image_mobile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image_mobile.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerUrlNew> {
        override fun createFromParcel(parcel: Parcel): BannerUrlNew {
            return BannerUrlNew(parcel)
        }

        override fun newArray(size: Int): Array<BannerUrlNew?> {
            return arrayOfNulls(size)
        }
    }

}
