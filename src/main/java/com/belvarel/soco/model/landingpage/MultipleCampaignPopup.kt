/*
 * Holds an optional active flag and an optional list of CampaignPopupData as a Parcelable. Each
 * value is written behind a presence flag so that null and a present value stay distinct when read
 * back.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable

data class MultipleCampaignPopup(
    val is_active: Boolean? = null,
    val data: List<CampaignPopupData>? = null
) : Parcelable {
    // Each nullable value is preceded by an int flag: 0 for null, 1 for present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // The count comes after the presence flag, and each item is read by
            // CampaignPopupData's creator, which must consume exactly what that item's
            // writeToParcel wrote.
            val size = parcel.readInt()
            val list = ArrayList<CampaignPopupData>(size)
            for (i in 0 until size) {
                list.add(CampaignPopupData.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (is_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is written as an int after its flag, so false writes 1 then 0, while null
            // writes only 0.
            parcel.writeInt(if (is_active) 1 else 0)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many items follow; an empty list writes
            // 1 then 0 and is read back as an empty list, not null.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleCampaignPopup> {
        override fun createFromParcel(parcel: Parcel): MultipleCampaignPopup {
            return MultipleCampaignPopup(parcel)
        }

        override fun newArray(size: Int): Array<MultipleCampaignPopup?> {
            return arrayOfNulls(size)
        }
    }
}
