/*
 * Holds three optional strings (page type, value type, page tab) as a Parcelable, writing them in
 * a fixed order and reading them back in that same order.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable

data class MobileAppsLink constructor(
    val page_type: String? = null,
    val value_type: String? =null,
    val page_tab: String? = null


) : Parcelable {
    /**
     * All three fields are nullable, so each value is taken as read, null included; the reads must
     * stay in the same order as the writes in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Any change to this order must also be made in the Parcel constructor, or the fields will be
     * read into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(page_type)
        parcel.writeString(value_type)
        parcel.writeString(page_tab)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileAppsLink> {
        override fun createFromParcel(parcel: Parcel): MobileAppsLink {
            return MobileAppsLink(parcel)
        }

        override fun newArray(size: Int): Array<MobileAppsLink?> {
            return arrayOfNulls(size)
        }
    }
}
