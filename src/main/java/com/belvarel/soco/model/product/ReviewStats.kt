/*
 * Holds review totals, an average rating and a nested per-type rating breakdown, and serializes
 * them to an Android Parcel by hand. Each nullable field is written as an int marker (0 for null,
 * 1 for present) followed by its value, in declaration order. CREATOR reads markers and values in
 * that same order to rebuild the object, so the two sides must stay in step or later fields are
 * read from the wrong positions.
 */
package com.belvarel.soco.model.product

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * The counters default to 0 rather than null, so an instance built with defaults writes marker 1
 * and a zero for each of them; only an explicit null produces marker 0.
 */
data class ReviewStats(
    var total_reviews: Int? = 0,
    var average_rating: Double? = 0.0,
    var total_recommended_count: Int? = 0,
    var total_repurchase_maybe_count: Int? = 0,
    var total_repurchase_no_count: Int? = 0,
    var total_repurchase_yes_count: Int? = 0,

    val average_rating_by_types: AverageRatingByTypes?,

    ):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (total_reviews == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(total_reviews!!)
        }
        if (average_rating == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeDouble(average_rating!!)
        }
        if (total_recommended_count== null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(total_recommended_count!!)
        }
        if (total_repurchase_maybe_count == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(total_repurchase_maybe_count!!)
        }
        if (total_repurchase_no_count == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(total_repurchase_no_count!!)
        }
        if (total_repurchase_yes_count == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(total_repurchase_yes_count!!)
        }


        if (average_rating_by_types == null) out.writeInt(0) else{
            out.writeInt(1)
            // The nested object is written inline without any class information, so the reader
            // must already know its type.
            average_rating_by_types!!.writeToParcel(out,flags)
        }


    }

    companion object CREATOR : Parcelable.Creator<ReviewStats> {
        override fun createFromParcel(parcel: Parcel): ReviewStats {
            // parcelableCreator from kotlinx.parcelize supplies the CREATOR for
            // AverageRatingByTypes, which reads the inline bytes written by writeToParcel.
            return ReviewStats(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),

                if (parcel.readInt() == 0) null else parcelableCreator<AverageRatingByTypes>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReviewStats?> {
            return arrayOfNulls(size)
        }
    }
}
