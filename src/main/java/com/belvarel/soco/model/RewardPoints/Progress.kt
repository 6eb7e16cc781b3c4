/*
 * Holds a current count measured against a goal, plus an optional name, and flattens those three
 * values into an Android Parcel so the object can be passed between components.
 */
package com.belvarel.soco.model.RewardPoints

import android.os.Parcel
import android.os.Parcelable

data class Progress(
    var current: Int = 0,
    var goal: Int = 0,
    var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the positional reads in createFromParcel.
        parcel.writeInt(current)
        parcel.writeInt(goal)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Progress> {
        override fun createFromParcel(parcel: Parcel): Progress {
            return Progress(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Progress?> {
            return arrayOfNulls(size)
        }
    }
}
