/*
 * Holds one partner voucher that Gson reads from JSON, with each property mapped to a snake_case
 * key, and lets it be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must use the same order: ten scalar fields, then the history list. Each
 * nullable Int is stored as a presence flag followed by its value. The list is stored as a flag,
 * then a count, then each History written by its own writeToParcel.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PartnerVoucher(
    @SerializedName("_id")
    @Expose
    var id: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("quota_per_user")
    @Expose
    var quotaPerUser: Int? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("terms_condition")
    @Expose
    var termsCondition: String? = null,

    @SerializedName("points_value")
    @Expose
    var pointsValue: Int? = null,

    @SerializedName("end_date")
    @Expose
    var endDate: String? = null,

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: String? = null,

    @SerializedName("code")
    @Expose
    var code: String? = null,

    @SerializedName("logo")
    @Expose
    var logo: String? = null,

    @SerializedName("history")
    @Expose
    var history:  List<History>? = null

) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. For each Int, a flag of 0 gives null and
     * reads no value, so quotaPerUser = 5 is stored as 1, 5 and is read back as 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),

            if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A zero flag marks a null history list; otherwise the size precedes the items
        if (parcel.readInt() != 0) {
            // The count sets the list's capacity and how many History entries are read, so an
            // empty list comes back empty rather than null.
            val size = parcel.readInt()
            ArrayList<History>(size).apply {
                repeat(size) {
                    add(History.CREATOR.createFromParcel(parcel))
                }
            }
        } else null
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            // A null value writes only the flag 0, while a present value writes 1 and then the
            // value, matching the constructor's paired reads.
            quotaPerUser.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            writeString(name)
            writeString(termsCondition)

            pointsValue.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            writeString(endDate)
            writeString(thumbnail)
            writeString(code)
            writeString(logo)
            // An empty list writes the flag 1 and the count 0 with no items after it, so the
            // reader rebuilds an empty list.
            history.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it.size)
                    if (it.isNotEmpty()) {
                        it.forEach { history ->
                            history.writeToParcel(dest, flags)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static member named CREATOR when it rebuilds these from a Parcel.
     * newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<PartnerVoucher> {
        override fun createFromParcel(parcel: Parcel): PartnerVoucher {
            return PartnerVoucher(parcel)
        }

        override fun newArray(size: Int): Array<PartnerVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
