/*
 * Holds three review figures, recommended, count and repurchase_yes, as nullable strings, and
 * writes them to a Parcel in that order.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

class ReviewStats(

    var recommended: String? = null,
    var count: String? = null,
    var repurchase_yes: String? = null
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so a missing figure still takes its slot and keeps the later
     * values aligned for any reader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(recommended)
        writeString(count)
        writeString(repurchase_yes)
    }
    companion object CREATOR : Parcelable.Creator<ReviewStats> {
        override fun createFromParcel(parcel: Parcel): ReviewStats {
            return com.belvarel.soco.model.ReviewStats()
        }

        override fun newArray(size: Int): Array<ReviewStats?> {
            return arrayOfNulls(size)
        }
    }
}

private fun Parcel.ReviewStats(): ReviewStats {
    return ReviewStats(
        readString(),
        readString(),
        readString()
    )
}
