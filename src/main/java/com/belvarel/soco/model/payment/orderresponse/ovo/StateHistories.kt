/*
 * Holds one status-history entry, with an id, who changed the status and a creation time, and
 * copies it to and from an Android Parcel through writeToParcel and CREATOR.
 */
package com.belvarel.soco.model.payment.orderresponse.ovo

import android.os.Parcel
import android.os.Parcelable

data class StateHistories(
    val _id: String?,
    val status_changed_by: String?,
    val created_at: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence markers are needed here because writeString accepts null and readString
        // returns it, so each field takes one slot.
        parcel.writeString(_id)
        parcel.writeString(status_changed_by)
        parcel.writeString(created_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StateHistories> {
        override fun createFromParcel(parcel: Parcel): StateHistories {
            return StateHistories(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StateHistories?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateHistories> = Creator()
    }
}
