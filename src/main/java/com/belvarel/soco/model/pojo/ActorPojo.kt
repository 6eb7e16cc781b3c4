/*
 * Maps a user or actor JSON object through Gson, with every field an optional string. It
 * implements Parcelable by writing all six fields as strings in declaration order. The Parcel
 * constructor reads them back in that same order, so the two lists must change together.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActorPojo(
    @SerializedName("_id")
    @Expose
    var id: String? = null,
    @SerializedName("user_name")
    @Expose
    var usernameNew: String? = null,
    @SerializedName("name")
    @Expose
    var fullName: String? = null,
    @SerializedName("firstname")
    @Expose
    var firstname: String? = null,
    @SerializedName("lastname")
    @Expose
    var lastname: String? = null,
    @SerializedName("image")
    @Expose
    var image: String? = null
) : Parcelable {
    /**
     * The sequence must match writeToParcel exactly, because Parcel data carries no field names
     * and a reordering would silently swap values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeString accepts null, so no presence flags are needed, unlike the Int field in
     * PointHistory.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(usernameNew)
        parcel.writeString(fullName)
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActorPojo> {
        override fun createFromParcel(parcel: Parcel): ActorPojo {
            return ActorPojo(parcel)
        }

        override fun newArray(size: Int): Array<ActorPojo?> {
            return arrayOfNulls(size)
        }
    }
}
