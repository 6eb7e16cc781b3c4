/*
 * Carries a store's map link, opening days and hours, phone, city and coordinates as nullable
 * strings. Hand-written Parcelable methods flatten them into a Parcel and rebuild them in a fixed
 * field order.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class StoreInformation (
        val link_map: String?,
        val day_open: String?,
        val time_open: String?,
        val phone_no: String?,
        val city: String?,
        val latitude: String?,
        val longitude: String?
):Parcelable{
    /**
     * Fields go out in constructor order, and createFromParcel reads them back in that same order.
     * Adding or reordering a property therefore means changing both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(link_map)
        out.writeString(day_open)
        out.writeString(time_open)
        out.writeString(phone_no)
        out.writeString(city)
        out.writeString(latitude)
        out.writeString(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<StoreInformation> {
        override fun createFromParcel(parcel: Parcel): StoreInformation {
            // Each read fills the next constructor parameter by position, so the sixth string read
            // becomes latitude and the seventh becomes longitude.
            return StoreInformation(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<StoreInformation?> {
            return arrayOfNulls(size)
        }
    }
}
