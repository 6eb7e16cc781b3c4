/*
 * Holds one voucher or bank promotion and lets Android pass it between components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order, so the two must change together. Each nullable number is preceded by an
 * int flag: 0 for null, 1 for present. CREATOR is the object the framework calls to rebuild
 * instances and arrays.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcel
import android.os.Parcelable

data class VoucherBankPromos (
            val is_bank_promo: Boolean,
            val id : String?,
            val code : String?,
            val name : String?,
            val onepay_promotion_id: String?,
            val type_of_voucher: String?,
            val reduction_percentage: Float?,
            val reduction_amount: Int?,
            val amount: Int?
    ) : Parcelable {
        /**
         * Reads in exactly the order writeToParcel writes. The boolean comes back true for any
         * nonzero int, so a written 1 reads as true. Each number is read only when its flag is
         * nonzero.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if(is_bank_promo) 1 else 0)
            parcel.writeString(id)
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeString(onepay_promotion_id)
            parcel.writeString(type_of_voucher)
            // Flag then value: a null percentage writes just 0, while 12.5 writes 1 followed by
            // 12.5. This matches the constructor's check, and the same pattern repeats for
            // reduction_amount and amount.
            if(reduction_percentage == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeFloat(reduction_percentage)
            }

            if(reduction_amount == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(reduction_amount)

            }
            if(amount == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(amount)

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VoucherBankPromos> {
            override fun createFromParcel(parcel: Parcel): VoucherBankPromos {
                return VoucherBankPromos(parcel)
            }

            override fun newArray(size: Int): Array<VoucherBankPromos?> {
                return arrayOfNulls(size)
            }
        }
    }
