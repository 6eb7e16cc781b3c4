/*
 * Describes one winner's user profile as received in JSON and serializes it into a Parcel, where
 * Campaigns embeds it inside its winner list. Seven strings, an int-coded boolean and a final
 * string are written in fixed order, and the parcel constructor reads them back in that same
 * order. Because a Campaigns parcel continues straight after each winner, any mismatch here
 * corrupts every field that Campaigns reads afterward.
 */
package com.belvarel.soco.model.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Winner(
    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("_id")
    @Expose
    var _id: String? = null,

    @SerializedName("user_level")
    @Expose
    var userLevel: String? = null,

    @SerializedName("user_name")
    @Expose
    var userName: String? = null,

    @SerializedName("image")
    @Expose
    var image: String? = null,

    @SerializedName("expert_role")
    @Expose
    var expert_role: String? = null,

    @SerializedName("is_expert_reviewer")
    @Expose
    var is_expert_reviewer: Boolean = false ,

    @SerializedName("has_relation")
    @Expose
    var hasRelation: String? = null

) : Parcelable {
    /**
     * The eighth read is a bare int, matching the single int written for is_expert_reviewer. Any
     * nonzero value comes back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * writeString accepts null, so every nullable String property round-trips as null without a
     * separate presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(_id)
        parcel.writeString(userLevel)
        parcel.writeString(userName)
        parcel.writeString(image)
        parcel.writeString(expert_role)
        // This property is non-nullable, so it takes one int with no presence flag, unlike
        // Campaigns.joined, which needs two ints.
        parcel.writeInt(if (is_expert_reviewer) 1 else 0)
        parcel.writeString(hasRelation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Winner> {
        override fun createFromParcel(parcel: Parcel): Winner {
            return Winner(parcel)
        }

        override fun newArray(size: Int): Array<Winner?> {
            return arrayOfNulls(size)
        }
    }
}
