/*
 * Carries a video's url, title and image strings, with Gson filling the first two from the keys
 * url and title. It parcels all three as strings in that order, and the private constructor reads
 * them back in the same order.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class VideoPojo(
        @SerializedName("url")
        @Expose
        var url: String? = null,
        @SerializedName("title")
        @Expose
        var title: String? = null,
        val image: String? = null) : Parcelable {
    private constructor(`in`: Parcel) : this(
            `in`.readString(),
            `in`.readString(),
            `in`.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
        dest.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoPojo> = object : Parcelable.Creator<VideoPojo> {
            override fun createFromParcel(`in`: Parcel): VideoPojo {
                return VideoPojo(`in`)
            }

            override fun newArray(size: Int): Array<VideoPojo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
