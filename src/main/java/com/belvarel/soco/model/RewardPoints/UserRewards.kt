/*
 * Wraps an optional nested Data payload from JSON and parcels it by writing an int flag before
 * handing off to Data's own parcel code.
 */
package com.belvarel.soco.model.RewardPoints

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserRewards(
    @Expose
    @SerializedName("data")
    var data: Data? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        // presence flag followed by the nested data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRewards> {
        override fun createFromParcel(parcel: Parcel): UserRewards {
            // Mirrors the writer: a flag of 0 gives null, and any other value reads the nested
            // Data from the same parcel position.
            return UserRewards(if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UserRewards?> {
            return arrayOfNulls(size)
        }
    } }
