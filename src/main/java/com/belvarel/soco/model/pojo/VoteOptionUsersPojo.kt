/*
 * Wraps a single user of a vote option for Gson and parcels it with writeParcelable. That call
 * also records the user's class, so readParcelable can rebuild it with this class's class loader,
 * and a null user comes back as null.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.UserPojo

data class VoteOptionUsersPojo(
    @Expose
    @SerializedName("user")
    var user: UserPojo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteOptionUsersPojo> {
        override fun createFromParcel(parcel: Parcel): VoteOptionUsersPojo {
            val user = parcel.readParcelable<UserPojo>(VoteOptionUsersPojo::class.java.classLoader)
            return VoteOptionUsersPojo(user)
        }

        override fun newArray(size: Int): Array<VoteOptionUsersPojo?> {
            return arrayOfNulls(size)
        }
    }
}
