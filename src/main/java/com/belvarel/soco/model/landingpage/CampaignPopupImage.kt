/*
 * Holds a mobile and a desktop image string for a campaign popup and parcels them as two strings,
 * mobile first. The Parcel constructor reads them back in that same order, and null values come
 * back as null.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable

data class CampaignPopupImage(
    val mobile: String? = null,
    val desktop: String? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(desktop)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignPopupImage> {
        override fun createFromParcel(parcel: Parcel): CampaignPopupImage {
            return CampaignPopupImage(parcel)
        }

        override fun newArray(size: Int): Array<CampaignPopupImage?> {
            return arrayOfNulls(size)
        }
    }

}
