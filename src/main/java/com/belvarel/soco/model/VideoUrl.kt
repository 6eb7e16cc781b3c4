/*
 * Wraps the single string Gson reads from the key value, exposed as videoUrlValue.
 * VideoJournalPojo parcels it after a presence flag, and here it is written and read as one
 * nullable string.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class VideoUrl(

        @SerializedName("value")
        @Expose
        var videoUrlValue: String? = null) : Parcelable {
    /**
     * Reads the one string that writeToParcel writes; reading more would run past this object's
     * data in the enclosing parcel.
     */
    private constructor(`in`: Parcel) : this(
            `in`.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrlValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoUrl> = object : Parcelable.Creator<VideoUrl> {
            override fun createFromParcel(`in`: Parcel): VideoUrl {
                return VideoUrl(`in`)
            }

            override fun newArray(size: Int): Array<VideoUrl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
