/*
 * Holds a name with a start date and an end date as nullable strings, which Gson fills from the
 * JSON keys name, start_date and end_date. The class also implements Parcelable by hand.
 * writeToParcel writes the three strings in a fixed order, and CREATOR reads them back by position
 * in that same order.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TypeHoroscopePojo(
    @Expose
    @SerializedName("name")
    var name:String? = null,

    @Expose
    @SerializedName("start_date")
    var startDate: String? = null,

    @Expose
    @SerializedName("end_date")
    var endDate: String? = null
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the order in which createFromParcel passes values to the
     * constructor, or the fields would come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    companion object CREATOR : Parcelable.Creator<TypeHoroscopePojo> {
        override fun createFromParcel(parcel: Parcel): TypeHoroscopePojo {
            // The three reads fill name, startDate and endDate by position, so a null written for
            // any field comes back as null.
            return TypeHoroscopePojo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TypeHoroscopePojo?> {
            return arrayOfNulls(size)
        }
    }
}
