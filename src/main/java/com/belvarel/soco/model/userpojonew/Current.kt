/*
 * Describes a user's current level standing, parsed by Gson from the keys below and sent between
 * Android components as a Parcelable. The parcel layout is long, int, string, int, int;
 * writeToParcel and the Parcel constructor must list the fields in that same order, and Level
 * embeds this layout inline inside its own parcel.
 */
package com.belvarel.soco.model.userpojonew

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Current(

        @SerializedName("total_shopping")
        @Expose
        var totalShopping: Long = 0,
        @SerializedName("total_points_earned")
        @Expose
        var totalPointsEarned: Int = 0,
        @SerializedName("stage")
        @Expose
        var stage: String = "",
        @SerializedName("total_verified_reviews")
        @Expose
        var totalVerifiedReviews: Int = 0,
        @SerializedName("total_shopping_count")
        @Expose
        var totalShoppingCount: Int = 0
) : Parcelable {
        /**
         * stage is non-null in Kotlin, so the string read here is asserted non-null; a parcel
         * holding a null string in that slot would throw.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(totalShopping)
                parcel.writeInt(totalPointsEarned)
                parcel.writeString(stage)
                parcel.writeInt(totalVerifiedReviews)
                parcel.writeInt(totalShoppingCount)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Current> {
                override fun createFromParcel(parcel: Parcel): Current {
                        return Current(parcel)
                }

                override fun newArray(size: Int): Array<Current?> {
                        return arrayOfNulls(size)
                }
        }
}
