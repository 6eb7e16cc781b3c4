/*
 * Wraps the JSON "success" flag of a campaign join response and lets it travel between Android
 * components in a Parcel, with writeToParcel and the parcel constructor sharing one layout.
 */
package com.belvarel.soco.model.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignJoin(
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

) : Parcelable {
    /**
     * The first int is a presence flag: 0 gives null without reading a second int, and anything
     * else reads the value int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * A null flag is written as 0, so null and false stay distinct. A true flag is written as the
     * two ints 1, 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val success = success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignJoin> {
        override fun createFromParcel(parcel: Parcel): CampaignJoin {
            return CampaignJoin(parcel)
        }

        override fun newArray(size: Int): Array<CampaignJoin?> {
            return arrayOfNulls(size)
        }
    }
}
