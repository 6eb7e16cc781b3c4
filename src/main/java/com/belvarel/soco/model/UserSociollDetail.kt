/*
 * Wraps one nullable url string that Gson reads from the key url and that is parceled as that
 * single string, so UserSocioll can embed it right after its presence flag.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class UserSociollDetail(
        @SerializedName("url")
        @Expose
        var url: String? = null) : Parcelable {

    /**
     * Reads back the single string from writeToParcel; a null url returns as null, since Parcel's
     * writeString and readString both carry null.
     */
    private constructor(`in`: Parcel) : this(
            `in`.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSociollDetail> = object : Parcelable.Creator<UserSociollDetail> {
            override fun createFromParcel(`in`: Parcel): UserSociollDetail {
                return UserSociollDetail(`in`)
            }

            override fun newArray(size: Int): Array<UserSociollDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
