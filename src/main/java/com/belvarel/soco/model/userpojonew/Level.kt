/*
 * Groups a user's next-level target, current standing and a re-evaluation time string, parsed by
 * Gson and passed as a Parcelable. Next and Current are written into the same parcel rather than
 * as separate objects, each behind a presence flag, so changing either class's parcel layout also
 * changes how Level must be read.
 */
package com.belvarel.soco.model.userpojonew

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Level(
        @SerializedName("next")
        @Expose
        var next: Next? = null,
        @SerializedName("current")
        @Expose
        var current: Current? = null,
        @SerializedName("re_evaluate_at")
        @Expose
        var reEvaluateAt: String? = null
) : Parcelable {
        // Each nested object is preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else Next.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Current.CREATOR.createFromParcel(parcel),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Copying the var property to a local lets Kotlin smart-cast it to non-null for
                // the call below.
                val next = this.next
                if (next == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // For a present Next, the stream gets 1, then shoppingNeeded, pointsNeeded
                        // and stage, which the constructor reads back in that order.
                        next.writeToParcel(parcel, flags)
                }
                val current = this.current
                if (current == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        current.writeToParcel(parcel, flags)
                }
                parcel.writeString(reEvaluateAt)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Level> {
                override fun createFromParcel(parcel: Parcel): Level {
                        return Level(parcel)
                }

                override fun newArray(size: Int): Array<Level?> {
                        return arrayOfNulls(size)
                }
        }
}
