/*
 * Carries a voucher result's loyaltyPoints, idr, partnerName and code as four nullable strings
 * that can be written to and rebuilt from an Android Parcel.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable

data class VoucherResultModel(
    var loyaltyPoints: String?,
    var idr: String?,
    var partnerName: String?,
    var code: String?
) : Parcelable {

    /**
     * writeString stores null itself, so no presence flags are needed and the values go out in
     * constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loyaltyPoints)
        parcel.writeString(idr)
        parcel.writeString(partnerName)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherResultModel> = Creator()
    }

    class Creator : Parcelable.Creator<VoucherResultModel> {
        override fun createFromParcel(parcel: Parcel): VoucherResultModel {
            // Reads in the order written; because every field is a String, swapping two reads
            // would silently swap values.
            return VoucherResultModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VoucherResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
