/*
 * Carries an announcement's text and app-visibility flag across Android Parcels; CREATOR rebuilds
 * it through the Parcel constructor, which reads fields in the order writeToParcel writes them.
 */
package com.belvarel.soco.model.announcement

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementPojo(val description: String?, val is_active_for_apps: Boolean) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // The flag travels as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (is_active_for_apps) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementPojo> {
        override fun createFromParcel(parcel: Parcel): AnnouncementPojo {
            return AnnouncementPojo(parcel)
        }

        override fun newArray(size: Int): Array<AnnouncementPojo?> {
            return arrayOfNulls(size)
        }
    }

}
