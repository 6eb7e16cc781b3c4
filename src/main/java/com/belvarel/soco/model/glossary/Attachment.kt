/*
 * Attachment models a URL plus an id read from JSON under "url" and "_id", and can pass through a
 * Parcel. writeToParcel writes the two strings and CREATOR reads them back in that same order.
 */
package com.belvarel.soco.model.glossary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Attachment(

    @field:SerializedName("url")
    @field:Expose
    val url: String? = null,

    @field:SerializedName("_id")
    @field:Expose
    val id: String? = null

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // Reads must follow the write order, url first and id second, or the two values come
            // back swapped.
            return Attachment(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
