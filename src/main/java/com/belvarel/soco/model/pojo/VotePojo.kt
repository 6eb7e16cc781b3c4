/*
 * Holds a vote question with its end date, answer count, the caller's own vote and its options,
 * mapped from JSON by Gson and made Parcelable. writeToParcel writes three strings, then each
 * nullable field behind an int presence flag. createFromParcel reads them back in that exact
 * order, so the two must change together. Each option is written by VoteOptionPojo itself, and its
 * layout nests inside this one.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VotePojo(
    @Expose
    @SerializedName("_id")
    var _id: String? = null,

    @Expose
    @SerializedName("question")
    var question: String? = null,

    @Expose
    @SerializedName("end_date")
    var endDate: String? = null,

    @Expose
    @SerializedName("total_answers")
    var totalAnswers: Int? = null,

    @Expose
    @SerializedName("voted")
    var hasVoted: Boolean? = false,

    @Expose
    @SerializedName("my_vote")
    var myVote: MyVotePojo? = null,

    @Expose
    @SerializedName("options")
    var options: List<VoteOptionPojo>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(question)
        parcel.writeString(endDate)
        if (totalAnswers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalAnswers!!)
        }
        // A present Boolean takes two ints: hasVoted = false writes 1, 0, true writes 1, 1, and
        // null writes only 0.
        if (hasVoted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasVoted!!) 1 else 0)
        }
        if (myVote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myVote!!.writeToParcel(parcel, flags)
        }
        // Options use the same flag, count and entries layout, so three options write 1, 3
        // followed by three option records.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options!!.size)
            for (option in options!!) {
                option.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VotePojo> {
        override fun createFromParcel(parcel: Parcel): VotePojo {
            val _id = parcel.readString()
            val question = parcel.readString()
            val endDate = parcel.readString()
            // Arguments are evaluated left to right, which keeps each read in step with the write
            // order. For hasVoted, any nonzero second int decodes as true.
            return VotePojo(
                _id, question, endDate,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MyVotePojo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // The list is sized to the stored count up front, and a count of 0 yields an
                    // empty list rather than null.
                    val currentSize = parcel.readInt()
                    val options = ArrayList<VoteOptionPojo>(currentSize)
                    for (i in 0 until currentSize) {
                        options.add(VoteOptionPojo.CREATOR.createFromParcel(parcel))
                    }
                    options
                }
            )
        }

        override fun newArray(size: Int): Array<VotePojo?> {
            return arrayOfNulls(size)
        }

    }
}
