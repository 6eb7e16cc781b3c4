/*
 * Holds an author's name, which Gson reads from the "name" key and Android passes along as a
 * Parcelable. The parcel carries only that one nullable string, which CREATOR reads back from the
 * same position.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthorDetailPojo(
    @SerializedName("name")
    @Expose
    var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorDetailPojo> {
        override fun createFromParcel(parcel: Parcel): AuthorDetailPojo {
            return AuthorDetailPojo(parcel.readString())
        }

        override fun newArray(size: Int): Array<AuthorDetailPojo?> {
            return arrayOfNulls(size)
        }
    }
}
