/*
 * Holds a benefit's nullable description and url, and makes it Parcelable so that RewardsClique
 * can write and rebuild it inside its own parcel.
 */
package com.belvarel.soco.model.rewardsclique

import android.os.Parcel
import android.os.Parcelable

data class Benefit(

    val description: String?,
    val url: String?

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(description)
        writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Benefit> {
        /**
         * Must read in write order, description then url, or the two fields swap.
         */
        override fun createFromParcel(parcel: Parcel): Benefit = with(parcel) {
            Benefit(
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<Benefit?> = arrayOfNulls(size)
    }
}
