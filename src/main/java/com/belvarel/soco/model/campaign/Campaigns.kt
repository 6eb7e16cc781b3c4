/*
 * Models one campaign from JSON, including its list of winners, and flattens it into a Parcel so
 * it can be passed between Android components. writeToParcel writes the fields in declared order,
 * and the parcel constructor reads them back in exactly that order. Adding or reordering a
 * property therefore means changing both places in step. Each winner is nested by delegating to
 * Winner's own parcel format, so a change to Winner's layout also shifts everything after the list
 * here.
 */
package com.belvarel.soco.model.campaign

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Campaigns(

    @SerializedName("_id")
    @Expose
    var id: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("prize_details")
    @Expose
    var prizeDetails: String? = null,

    @SerializedName("end_date")
    @Expose
    var endDate: String? = null,

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: String? = null,

    @SerializedName("is_joined")
    @Expose
    var joined: Boolean? = null,

    @SerializedName("winners")
    @Expose
    var winners: List<Winner>? = ArrayList(),

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

) : Parcelable {

    /**
     * The arguments are evaluated left to right, which keeps each read aligned with the matching
     * write. The nullable Boolean takes either one int or two ints, depending on its flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        // A leading flag marks a present list, followed by its size and items
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size is read only when the flag is nonzero. For example, two winners are stored
            // as 1, 2 and then two Winner records.
            val size = parcel.readInt()
            val list = ArrayList<Winner>(size)
            for (i in 0 until size) {
                list.add(Winner.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(prizeDetails)
        parcel.writeString(endDate)
        parcel.writeString(thumbnail)
        // The local copy lets the mutable property smart-cast to Boolean inside the else branch.
        val joined = joined
        if (joined == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (joined) 1 else 0)
        }
        // A null list writes a single 0, while an empty list writes 1 and then 0. The two cases
        // therefore come back as null and as an empty list respectively.
        val winners = winners
        if (winners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(winners.size)
            for (winner in winners) {
                winner.writeToParcel(parcel, flags)
            }
        }
        // createdAt follows the winners, so the reader must consume every Winner record before it
        // reaches this string.
        parcel.writeString(createdAt)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Campaigns> {
        override fun createFromParcel(parcel: Parcel): Campaigns {
            return Campaigns(parcel)
        }

        override fun newArray(size: Int): Array<Campaigns?> {
            return arrayOfNulls(size)
        }
    }
}
