/*
 * Models a state with an id and a name. Gson maps them to the JSON keys "id" and "name", and
 * hand-written Parcelable code carries the same two strings across a Parcel.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatePojo(@Expose
                     @SerializedName("id")
                     var id: String? = null,

                     @Expose
                     @SerializedName("name")
                     var name: String? = null) : Parcelable {
    /**
     * Write id before name, because createFromParcel reads two strings by position into the
     * constructor's id and then name. A null string round-trips as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)


        parcel.writeString(name)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatePojo> {
        override fun createFromParcel(parcel: Parcel): StatePojo {
            return StatePojo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StatePojo?> {
            return arrayOfNulls(size)
        }
    }

}
