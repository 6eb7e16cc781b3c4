/*
 * Identifies a user by id and email, mapped from JSON by Gson and passed through an Android Parcel
 * as two strings.
 */
package com.belvarel.soco.model.bxchange

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpecificUsers (
  @SerializedName("id") var id : String? = null,
  @SerializedName("email") var email : String? = null
):Parcelable {
    companion object CREATOR : Parcelable.Creator<SpecificUsers> {
        override fun createFromParcel(parcel: Parcel): SpecificUsers {
            return SpecificUsers(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<SpecificUsers?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, with id before email.
        // Rules depends on this order to read users back to back.
        parcel.writeString(id)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
       return 0
    }
}
