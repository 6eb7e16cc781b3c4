/*
 * Holds a city's id, name and optional code and lets Android pass it between components as a
 * Parcelable. The three strings are written one after another with no markers, so writeToParcel
 * and createFromParcel must agree on order.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

/***
 * Model City
 * @id | Store Cities Id
 * @name | Containt Cities Name
 * @code | Containt Cities Code
 */

data class City(
    var id: String?,
    var name: String?,
    var code: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            // Reads id, name and code in the order writeToParcel writes them; reordering only one
            // side would silently swap field values.
            override fun createFromParcel(parcel: Parcel): City = with(parcel) {
                City(
                    id = readString(),
                    name = readString(),
                    code = readString()
                )
            }


            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(code)
        }
    }

}
