/*
 * Holds four notification toggles and two timestamp strings, and writes them to a Parcel so they
 * can move between Android components. The toggles default to false and the timestamps to null.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable

data class NotificationPreferencePojo(
    var enable_pesanan: Boolean = false,
    var enable_promo: Boolean= false,
    var enable_info: Boolean= false,
    var enable_event: Boolean= false,
    val created_at:String?=null,
    val updated_at:String?=null
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: four ints, each nonzero one meaning true,
     * then the two strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Booleans go out as 1 or 0; for example, only promo enabled writes 0, 1, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enable_pesanan) 1 else 0)
        parcel.writeInt(if (enable_promo) 1 else 0)
        parcel.writeInt(if (enable_info) 1 else 0)
        parcel.writeInt(if (enable_event) 1 else 0)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationPreferencePojo> {
        override fun createFromParcel(parcel: Parcel): NotificationPreferencePojo {
            return NotificationPreferencePojo(parcel)
        }

        override fun newArray(size: Int): Array<NotificationPreferencePojo?> {
            return arrayOfNulls(size)
        }
    }
}
