/*
 * Describes one subtag of an interest, with name, image and _id filled by Gson, and parcels itself
 * as three strings. writeToParcel and the parcel constructor must keep the same name, image, _id
 * order, because UserInterst writes and reads these entries inline within its own parcel.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserInterstSubtag(
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("image")
    @Expose
    var image: String? = null,
    @SerializedName("_id")
    @Expose
    var _id: String? = null
) :Parcelable{
    companion object CREATOR : Parcelable.Creator<UserInterstSubtag> {
        override fun createFromParcel(parcel: Parcel): UserInterstSubtag {
            return UserInterstSubtag(parcel)
        }

        override fun newArray(size: Int): Array<UserInterstSubtag?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(_id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
