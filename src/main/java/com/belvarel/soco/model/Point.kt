/*
 * A Parcelable pair of a type string and an untyped value, written and read back in the same
 * order: the string first, then the value.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class Point(
    val point_type: String?,
    val value:Any?

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(point_type)
        // Parcel.writeValue handles only types Parcel supports; any other value type throws at
        // runtime.
        parcel.writeValue(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Point> {
        override fun createFromParcel(parcel: Parcel): Point {
            return Point(
                parcel.readString(),
                parcel.readValue(Point::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Point?> {
            return arrayOfNulls(size)
        }
    }
}
