/*
 * Wraps the chosen vote option id, which Gson reads from vote_option_id, so it can be passed
 * through an Android Parcel as a single string.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyVotePojo(
    @Expose
    @SerializedName("vote_option_id")
    var vote_option_id: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vote_option_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyVotePojo> {
        override fun createFromParcel(parcel: Parcel): MyVotePojo {
            // Reads back the one string that writeToParcel wrote; a null id comes back as null.
            return MyVotePojo(parcel.readString())
        }

        override fun newArray(size: Int): Array<MyVotePojo?> {
            return arrayOfNulls(size)
        }
    }
}
