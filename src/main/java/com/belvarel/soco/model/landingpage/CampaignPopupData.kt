/*
 * Carries a campaign popup's image, title, description and url, and parcels them. The optional
 * image goes first, as a 0 or 1 flag plus its fields, then the three strings follow. The Parcel
 * constructor must read them in this same order.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable

data class CampaignPopupData(
    val image: CampaignPopupImage? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else CampaignPopupImage.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag makes the constructor skip CampaignPopupImage's creator and leave image null,
        // so nothing else is written for it.
        parcel.writeInt(if (image==null) 0 else 1)
        image?.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignPopupData> {
        override fun createFromParcel(parcel: Parcel): CampaignPopupData {
            return CampaignPopupData(parcel)
        }

        override fun newArray(size: Int): Array<CampaignPopupData?> {
            return arrayOfNulls(size)
        }
    }

}
