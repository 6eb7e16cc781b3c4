/*
 * Wraps an optional single campaign popup and an optional multiple one, and parcels them. Each
 * nested value is written as a 0 or 1 presence flag followed, when 1, by that popup's own fields.
 * The constructor reads flag then body in the same order.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable

data class CampaignPopUp(
    val single: SingleCampaignPopup? = null,
    val multiple: MultipleCampaignPopup? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else SingleCampaignPopup.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MultipleCampaignPopup.CREATOR.createFromParcel(parcel) }
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With both values null, the parcel holds just two ints, 0 and 0, and reading them gives
        // back CampaignPopUp(null, null).
        parcel.writeInt(if (single==null) 0 else 1)
        single?.writeToParcel(parcel, flags)
        parcel.writeInt(if (multiple==null) 0 else 1)
        multiple?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignPopUp> {
        override fun createFromParcel(parcel: Parcel): CampaignPopUp {
            return CampaignPopUp(parcel)
        }

        override fun newArray(size: Int): Array<CampaignPopUp?> {
            return arrayOfNulls(size)
        }
    }

}
