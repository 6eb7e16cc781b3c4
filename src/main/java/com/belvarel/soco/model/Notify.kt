/*
 * Makes a Gson-mapped record of combination id, email and product id parcelable. writeToParcel and
 * createFromParcel must keep the same order: two strings, then a flag int, then the id only when
 * the flag is 1.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Notify (
    @SerializedName("combination_id")
    var combinationId: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("product_id")
    var productId: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(combinationId)
        parcel.writeString(email)
        // A leading 0 marks a null productId, 1 is followed by its value
        val id = productId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Notify> {
        override fun createFromParcel(parcel: Parcel): Notify {
            // A flag of 0 yields null without reading another int; any other flag reads the id, so
            // 1 then 42 gives 42.
            return Notify(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Notify?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notify> = Creator()
    }
}
