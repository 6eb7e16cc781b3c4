/*
 * Carries a sort choice, its position and an optional start and end date. It writes them to a
 * Parcel and rebuilds them from one, so Android can pass them between components.
 */
package com.belvarel.soco.model.eventbus

import android.os.Parcel
import android.os.Parcelable

data class FilterByDatePojo(
    var sort: String? = null,
    var sortPosition: Int = 0,
    var startDate: String? = null,
    var endDate: String? = null
): Parcelable {

    /**
     * Fields must be written in the same order createFromParcel reads them, or every later value
     * is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sort)
        parcel.writeInt(sortPosition)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterByDatePojo> {
        override fun createFromParcel(parcel: Parcel): FilterByDatePojo {
            return FilterByDatePojo(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FilterByDatePojo?> {
            return arrayOfNulls(size)
        }
    }
}
