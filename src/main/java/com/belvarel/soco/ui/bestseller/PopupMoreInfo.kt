/*
 * Carries one Single through a Parcel, adding nothing of its own around that Single's parcel form.
 */
package com.belvarel.soco.ui.bestseller

import android.os.Parcel
import android.os.Parcelable

data class PopupMoreInfo(
    val single: Single
) : Parcelable {
    /**
     * Reads via Single.CREATOR, so the bytes must start with a Single written by writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        Single.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        single.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupMoreInfo> {
        override fun createFromParcel(parcel: Parcel): PopupMoreInfo {
            return PopupMoreInfo(parcel)
        }

        override fun newArray(size: Int): Array<PopupMoreInfo?> {
            return arrayOfNulls(size)
        }
    }
}
