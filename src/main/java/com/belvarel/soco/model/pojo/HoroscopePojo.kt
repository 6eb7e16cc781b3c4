/*
 * Holds one horoscope entry that Gson fills from JSON, where @SerializedName maps keys such as _id
 * to id, and lets it be passed inside an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step: three strings in declared order, then an int flag,
 * then the nested TypeHoroscopePojo only when that flag is 1.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HoroscopePojo(
    @Expose
    @SerializedName("_id")
    var id: String? = null,
    @Expose
    @SerializedName("summary")
    var summary: String? = null,
    @Expose
    @SerializedName("content")
    var content: String? = null,
    @Expose
    @SerializedName("types")
    var types: TypeHoroscopePojo? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(summary)
        parcel.writeString(content)
        // Presence flag, followed by the nested object when it is set
        val types = this.types
        if (types == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            types.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HoroscopePojo> {
        override fun createFromParcel(parcel: Parcel): HoroscopePojo {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. A
            // flag of 0 gives null types and reads nothing more, which matches a null types on the
            // write side.
            return HoroscopePojo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TypeHoroscopePojo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HoroscopePojo?> {
            return arrayOfNulls(size)
        }
    }
}
