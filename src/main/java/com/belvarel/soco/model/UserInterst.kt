/*
 * Holds one interest parsed by Gson from the JSON keys name, _id, subtags and id, and lets Android
 * pass it between components as a Parcelable. CREATOR calls the parcel constructor, which reads
 * values in exactly the order writeToParcel writes them. Subtags are written inline, so each one
 * uses UserInterstSubtag's own three-string layout.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserInterst(
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("_id")
    @Expose
    var _id: String? = null,
    @SerializedName("subtags")
    @Expose
    var subtags: ArrayList<UserInterstSubtag>? = null,
    @SerializedName("id")
    @Expose
    var cityId: String? = null
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // subtags: presence flag, then size and each entry
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<UserInterstSubtag>(size)
            for (i in 0 until size) {
                list.add(UserInterstSubtag.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<UserInterst> {
        override fun createFromParcel(parcel: Parcel): UserInterst {
            return UserInterst(parcel)
        }

        override fun newArray(size: Int): Array<UserInterst?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(_id)
        // The local copy lets the nullable var be smart-cast, so the size and loop below work on
        // one non-null list.
        val list = subtags
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (subtag in list) {
                subtag.writeToParcel(parcel, flags)
            }
        }
        // cityId is written last to match the final readString in the constructor; reordering any
        // write misaligns every read after it.
        parcel.writeString(cityId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
