/*
 * Holds a vote option's background and text colors as nullable strings, read by Gson from the
 * color_background and color_text JSON keys and passed between Android components as a Parcelable;
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VoteOptionStyle(
    @SerializedName("color_background")
    @Expose
    var color_background: String? = null,
    @SerializedName("color_text")
    @Expose
    var color_text: String? = null
) : Parcelable {



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color_background)
        parcel.writeString(color_text)
    }

    companion object CREATOR : Parcelable.Creator<VoteOptionStyle> {
        override fun createFromParcel(parcel: Parcel): VoteOptionStyle {
            // The reads follow the write order, background then text, so reordering either side
            // would swap the two colors.
            return VoteOptionStyle(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VoteOptionStyle?> {
            return arrayOfNulls(size)
        }
    }
}
