package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable

data class PopupBanner(
    val key: String?=null,
    var mobile: String?=null,
    var desktop: String?=null,
    val mobile_apps_link: MobileAppsLink?=null
):Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them: three strings, then the link
     * flag. Changing one side alone misaligns every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag followed by the link's own fields
        if (parcel.readInt() == 0) null else MobileAppsLink.CREATOR.createFromParcel(parcel),
        ) {
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel], the
     * return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(mobile)
        dest.writeString(desktop)
        // Writes 0 for a missing link, or 1 followed by the link's own fields, which the
        // constructor reads back through MobileAppsLink.CREATOR.
        if (mobile_apps_link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mobile_apps_link.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PopupBanner> {
        override fun createFromParcel(parcel: Parcel): PopupBanner {
            return PopupBanner(parcel)
        }

        override fun newArray(size: Int): Array<PopupBanner?> {
            return arrayOfNulls(size)
        }
    }
}
