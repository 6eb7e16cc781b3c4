/*
 * Holds an id, email and action string, mapped from JSON by Gson and sent through an Android
 * Parcel as three strings in that order.
 */
package com.belvarel.soco.model.bxchange

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdatedBy (
    @SerializedName("id") var id : String? = null,
    @SerializedName("email") var email : String? = null,
    @SerializedName("action") var action : String? = null

):Parcelable {
    companion object CREATOR : Parcelable.Creator<UpdatedBy> {
        override fun createFromParcel(parcel: Parcel): UpdatedBy {
            // Reads in the order that writeToParcel wrote: id, email, action. Changing the order
            // on either side would put values into the wrong fields.
            return UpdatedBy(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<UpdatedBy?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
       return 0
    }
}
