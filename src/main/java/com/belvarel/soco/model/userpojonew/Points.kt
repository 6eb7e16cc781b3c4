/*
 * Holds a points count and the time it expires, parsed by Gson and parcelled as a string followed
 * by a flagged int.
 */
package com.belvarel.soco.model.userpojonew

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Points(
        @SerializedName("expiring_at")
        @Expose
        var expiringAt: String? = null,
        @SerializedName("count")
        @Expose
        var count: Int? = null
) : Parcelable {
        // count is preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()) {
        }

        /**
         * Parcel has no nullable int, so count is written as a flag and then the value. A count of
         * 5 gives string, 1, 5, while null gives string, 0 with no value, and the constructor
         * reads the second int only after a nonzero flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(expiringAt)
                val count = this.count
                if (count == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(count)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Points> {
                override fun createFromParcel(parcel: Parcel): Points {
                        return Points(parcel)
                }

                override fun newArray(size: Int): Array<Points?> {
                        return arrayOfNulls(size)
                }
        }
}
