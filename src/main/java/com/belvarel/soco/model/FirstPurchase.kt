/*
 * Holds a purchase name and type, which Gson serializes under the same keys, and makes it
 * Parcelable so it can pass between Android components.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FirstPurchase(
    @SerializedName("name")
    var name: String,
    @SerializedName("type")
    var type: String
) : Parcelable {
    /**
     * Reads name, then type, matching the write order in writeToParcel; `!!` throws if either read
     * returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FirstPurchase> {
        override fun createFromParcel(parcel: Parcel): FirstPurchase = FirstPurchase(parcel)
        override fun newArray(size: Int): Array<FirstPurchase?> = arrayOfNulls(size)
    }
}
