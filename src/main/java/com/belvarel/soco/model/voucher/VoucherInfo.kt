/*
 * Holds header, image, body, to_date and tnc strings mapped from JSON keys. They are parcelled as
 * five strings in declaration order and read back in that same order by the secondary constructor.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, but the types stay nullable because
 * Parcel.readString can return null.
 */
data class VoucherInfo(
    @SerializedName("header")
    @Expose
    var header :String? = "",

    @SerializedName("image")
    @Expose
    var image :String? = "",

    @SerializedName("body")
    @Expose
    var body :String? = "",

    @SerializedName("to_date")
    @Expose
    var to_date :String? ="",

    @SerializedName("tnc")
    @Expose
    var tnc :String? = ""

): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * This order must match the Parcel constructor. Swapping two writes would silently swap those
     * fields on the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(header)
            writeString(image)
            writeString(body)
            writeString(to_date)
            writeString(tnc)
        }
    }
    companion object CREATOR : Parcelable.Creator<VoucherInfo> {
        override fun createFromParcel(parcel: Parcel): VoucherInfo = VoucherInfo(parcel)

        override fun newArray(size: Int): Array<VoucherInfo?> = arrayOfNulls(size)
    }
}
