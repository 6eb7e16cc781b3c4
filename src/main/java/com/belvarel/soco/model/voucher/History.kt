/*
 * Records one redemption entry whose fields Gson maps to the redeem_code, redeem_date and
 * created_at JSON keys, and which also passes between Android components as a Parcel. The three
 * strings are written and read in one fixed order, and writeString and readString carry nulls, so
 * no presence flags are needed.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class History(
    @Expose
    @SerializedName("redeem_code")
    var redeemCode: String? = null,

    @Expose
    @SerializedName("redeem_date")
    var redeemDate: String? = null,

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order must stay redeemCode, redeemDate, createdAt to match the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redeemCode)
        parcel.writeString(redeemDate)
        parcel.writeString(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            return History(parcel)
        }

        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }
}
