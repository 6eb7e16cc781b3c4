/*
 * Carries six string filter values for an order list so Android can pass them between components
 * in a Parcel. writeToParcel and createFromParcel must keep the same field order, or the values
 * land in the wrong fields.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class AllStatusMyOrderFilterPojo(
    var active: String = "", var from: String = "",
    var to: String = "", var dateType: String = "", var productType: String = "",
    var orderAt: String = ""


): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(active)
        dest.writeString(from)
        dest.writeString(to)
        dest.writeString(dateType)
        dest.writeString(productType)
        dest.writeString(orderAt)
    }

    companion object CREATOR : Parcelable.Creator<AllStatusMyOrderFilterPojo> {
        override fun createFromParcel(parcel: Parcel): AllStatusMyOrderFilterPojo {
            // Reads the strings back in the order writeToParcel wrote them. A null string in the
            // parcel throws instead of becoming empty.
            return AllStatusMyOrderFilterPojo(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AllStatusMyOrderFilterPojo?> {
            return arrayOfNulls(size)
        }
    }
}
