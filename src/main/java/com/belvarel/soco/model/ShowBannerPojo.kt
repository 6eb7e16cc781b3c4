/*
 * Carries two nullable flags, read from JSON by Gson, and passes them between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must agree on field order and on the
 * marker-then-value layout, so that a null survives the round trip.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShowBannerPojo(@Expose
                          @SerializedName("is_show_banner")
                          var is_show_banner: Boolean?=false,
                          @Expose
                          @SerializedName("is_beauty_profile_completed")
                          var is_beauty_profile_completed:Boolean?=false) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable flag is written as a presence marker followed by its value
        val is_show_bannerVal = is_show_banner
        if (is_show_bannerVal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go as ints. For example, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (is_show_bannerVal) 1 else 0)
        }
        val is_beauty_profile_completedVal = is_beauty_profile_completed
        if (is_beauty_profile_completedVal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_beauty_profile_completedVal) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShowBannerPojo> {
        override fun createFromParcel(parcel: Parcel): ShowBannerPojo {
            return ShowBannerPojo(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ShowBannerPojo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowBannerPojo> = Creator()
    }
}
