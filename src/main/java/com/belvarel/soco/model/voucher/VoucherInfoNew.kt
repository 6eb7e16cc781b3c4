/*
 * Holds body, header, image and tnc strings without JSON annotations, and is parcelled as four
 * nullable strings in constructor order.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable

data class VoucherInfoNew(

    val body :String? ,

    val header :String? ,

    val image :String? ,

    val tnc :String?
): Parcelable {
    /**
     * Reads body, header, image and tnc to mirror writeToParcel. A null that was written comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(body)
            writeString(header)
            writeString(image)
            writeString(tnc)
        }
    }
    companion object CREATOR : Parcelable.Creator<VoucherInfoNew> {
        override fun createFromParcel(parcel: Parcel): VoucherInfoNew = VoucherInfoNew(parcel)

        override fun newArray(size: Int): Array<VoucherInfoNew?> = arrayOfNulls(size)
    }
}
