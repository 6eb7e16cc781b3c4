/*
 * Holds a country's id and name and passes them between components as a Parcel, using a
 * hand-written creator.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

/***
 * Model Country
 * @id | Country Id
 * @name | Country Name
 */
data class Country(
    var id: String?,
    var name: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country = Country(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes id, then name. createFromParcel reads in the same order, so both must change
     * together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }
}
