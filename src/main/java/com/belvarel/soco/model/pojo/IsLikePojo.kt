/*
 * Holds a like entry that Gson maps from user_id and user, and carries it through an Android
 * Parcel. The write side puts the id string, then an int flag, then the nested UserPojoNew only
 * when the flag is 1. createFromParcel reads in the same order, so a change to one side needs the
 * same change on the other.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.UserPojoNew

/**
 * Unlike its siblings this is not a data class, so equals and hashCode compare identity, not field
 * values.
 */
class IsLikePojo(
    @Expose
    @SerializedName("user_id")
    var userID: String? = null,
    @Expose
    @SerializedName("user")
    var userPojo: UserPojoNew? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userID)
        // Presence flag, followed by the nested user when it is set
        val userPojo = this.userPojo
        if (userPojo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userPojo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IsLikePojo> {
        override fun createFromParcel(parcel: Parcel): IsLikePojo {
            return IsLikePojo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else UserPojoNew.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IsLikePojo?> {
            return arrayOfNulls(size)
        }
    }
}
