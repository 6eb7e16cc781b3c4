/*
 * Describes what a user still needs to reach the next level: amounts of shopping and points plus
 * the target stage name, parsed by Gson and parcelled as int, int, string. Level writes and reads
 * this layout inline, so the order must not change on one side only.
 */
package com.belvarel.soco.model.userpojonew

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Next(
        @SerializedName("shopping_needed")
        @Expose
        var shoppingNeeded: Int = 0,
        @SerializedName("points_needed")
        @Expose
        var pointsNeeded: Int = 0,
        @SerializedName("stage")
        @Expose
        var stage: String? = null
) : Parcelable {
        /**
         * stage may be null; Parcel's string read returns null for a null string written by
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(shoppingNeeded)
                parcel.writeInt(pointsNeeded)
                parcel.writeString(stage)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Next> {
                override fun createFromParcel(parcel: Parcel): Next {
                        return Next(parcel)
                }

                override fun newArray(size: Int): Array<Next?> {
                        return arrayOfNulls(size)
                }
        }
}
