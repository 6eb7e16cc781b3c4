/*
 * Holds one answer option of a vote, with its JSON keys mapped by Gson annotations, and carries it
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must walk the fields in
 * the same order: three strings, then each nullable value behind an int presence flag. The nested
 * style and user entries are written by their own writeToParcel and read back by their own
 * CREATOR, so those layouts must match as well.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.VoteOptionStyle

class VoteOptionPojo(
    @Expose
    @SerializedName("_id")
    var _id: String? = null,

    @Expose
    @SerializedName("option")
    var option: String? = null,

    @Expose
    @SerializedName("image")
    var image: String? = null,

    @Expose
    @SerializedName("total_answers")
    var totalAnswers: Int? = null,

    @Expose
    @SerializedName("style")
    var style: VoteOptionStyle? = null,

    @Expose
    @SerializedName("users")
    var users: List<VoteOptionUsersPojo>? = ArrayList()

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(option)
        parcel.writeString(image)
        // A flag of 0 on its own marks null; otherwise 1 is followed by the value, so totalAnswers
        // = 5 writes 1 and then 5.
        if (totalAnswers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalAnswers!!)
        }
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style!!.writeToParcel(parcel, flags)
        }
        // The list is written as flag, count, then each entry in order, so two users give 1, 2 and
        // then two user records. An empty list gives 1, 0, so it comes back empty rather than
        // null.
        if (users == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(users!!.size)
            for (user in users!!) {
                user.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteOptionPojo> {
        override fun createFromParcel(parcel: Parcel): VoteOptionPojo {
            val _id = parcel.readString()
            val option = parcel.readString()
            val image = parcel.readString()
            // Kotlin evaluates these arguments left to right, which keeps each readInt in step
            // with the write order above. Reordering the arguments would misread the stream.
            return VoteOptionPojo(
                _id, option, image,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else VoteOptionStyle.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    val currentSize = parcel.readInt()
                    val users = ArrayList<VoteOptionUsersPojo>(currentSize)
                    for (i in 0 until currentSize) {
                        users.add(VoteOptionUsersPojo.CREATOR.createFromParcel(parcel))
                    }
                    users
                }
            )
        }

        override fun newArray(size: Int): Array<VoteOptionPojo?> {
            return arrayOfNulls(size)
        }
    }
}
