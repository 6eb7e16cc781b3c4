/*
 * Lets a review image and its caption travel in Intents or Bundles through a manual Parcelable:
 * writeToParcel stores name, then description, and CREATOR rebuilds the object by reading them in
 * that order.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * One image of a posted review: the image name (its url) and its caption.
 */
data class ReviewImagesPojo(
    var name: String?,
    var description: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewImagesPojo> = object : Parcelable.Creator<ReviewImagesPojo> {
            // Reads must follow the write order, or the url and caption would swap.
            override fun createFromParcel(parcel: Parcel): ReviewImagesPojo =
                ReviewImagesPojo(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ReviewImagesPojo?> = arrayOfNulls(size)
        }
    }
}
