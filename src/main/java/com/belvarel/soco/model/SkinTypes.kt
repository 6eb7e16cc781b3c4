/*
 * Holds one nullable skin type name and makes it Parcelable, so it can travel through Android
 * Bundles and Intents.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class SkinTypes(
   var  name:String? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkinTypes> {
        override fun createFromParcel(parcel: Parcel): SkinTypes {
            // Reads back the one string writeToParcel wrote, and a null name round-trips as null.
            return SkinTypes(parcel.readString())
        }

        override fun newArray(size: Int): Array<SkinTypes?> {
            return arrayOfNulls(size)
        }
    }
}
