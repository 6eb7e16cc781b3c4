/*
 * Carries a user id, an id and a token, which Gson maps from the JSON keys user_id, id and token.
 * It is parcelable so that ClientTokenPojo can write it inside its own parcel.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClientTokenDataPojo(
    @SerializedName("user_id")
    @Expose
    var userId: String? = null,
    @SerializedName("id")
    @Expose
    var uId: String? = null,
    @SerializedName("token")
    @Expose
    var token: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientTokenDataPojo> =
            object : Parcelable.Creator<ClientTokenDataPojo> {
                // Reads the three strings in the same order writeToParcel writes them.
                // ClientTokenPojo calls this mid-parcel, so both the count and the order must
                // match.
                override fun createFromParcel(parcel: Parcel) = ClientTokenDataPojo(
                    userId = parcel.readString(),
                    uId = parcel.readString(),
                    token = parcel.readString()
                )

                override fun newArray(size: Int): Array<ClientTokenDataPojo?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(userId)
            writeString(uId)
            writeString(token)
        }
    }
}
