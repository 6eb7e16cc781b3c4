/*
 * Parcelable holder for a user's dashboard token fields. Gson fills it through the serialized
 * names, and hand-written parcel code carries it between components.
 */
package com.belvarel.soco.model.fblogin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The user's token for the dashboard client: user id, token id and the token itself.
 */
data class Dashboard(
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
        val CREATOR: Parcelable.Creator<Dashboard> = object : Parcelable.Creator<Dashboard> {
            override fun createFromParcel(parcel: Parcel) = Dashboard(
                userId = parcel.readString(),
                uId = parcel.readString(),
                token = parcel.readString()
            )

            override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order is userId, uId, token. createFromParcel reads the strings by position in this same
     * order, whatever the named arguments there suggest, so both sides must stay aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(uId)
        dest.writeString(token)
    }
}
