/*
 * Holds a glossary tag's name and id. Gson fills it through field annotations, with id read from
 * "_id", and it is parcelled by hand.
 */
package com.belvarel.soco.model.glossary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tag(

    @field:SerializedName("name")
    @field:Expose
    val name: String? = null,

    @field:SerializedName("_id")
    @field:Expose
    val id: String? = null

): Parcelable {

    /**
     * Writes name, then id, which matches the constructor order that createFromParcel relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
