/*
 * Carries a category and its string list between Android components through a Parcel. The
 * secondary constructor reads the fields in the same order that writeToParcel writes them, and
 * CREATOR rebuilds instances from a parcel.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class Eligibility(val category: String?, var list: List<String>?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()) {
    }

    /**
     * Keep this write order in step with the constructor's reads, or the fields come back wrong.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeStringList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Eligibility> {
        override fun createFromParcel(parcel: Parcel): Eligibility {
            return Eligibility(parcel)
        }

        override fun newArray(size: Int): Array<Eligibility?> {
            return arrayOfNulls(size)
        }
    }
}
