/*
 * Maps a JSON "name" key to one nullable category name through Gson and lets it travel between
 * Android components as a Parcelable.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryLangPojo(
    @SerializedName("name")
    @Expose
    var nameCategory: String?=null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryLangPojo> {
        override fun createFromParcel(parcel: Parcel): CategoryLangPojo {
            // Reads back the single string that writeToParcel wrote, so a null name comes back as
            // null.
            return CategoryLangPojo(parcel.readString())
        }

        override fun newArray(size: Int): Array<CategoryLangPojo?> {
            return arrayOfNulls(size)
        }
    }


}
