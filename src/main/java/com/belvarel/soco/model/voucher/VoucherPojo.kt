/*
 * Holds one voucher record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel
 * reads them back in exactly that order, so any field change must touch both. Nested Rules,
 * DiscountInfo and VoucherInfo are written and read by their own writeToParcel and CREATOR.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.cart.freeshipping.Rules

data class VoucherPojo(
    @Expose
    @SerializedName("to_date")
    var dateTo: String? = null,
    @Expose
    @SerializedName("from_date")
    var from_date: String? = null,
    @Expose
    @SerializedName("rules")
    var rules: Rules? = null,
    @Expose
    @SerializedName("discount_info")
    var discountInfo: DiscountInfo? = null,
    @Expose
    @SerializedName("voucher_info")
    var voucherInfo: VoucherInfo? = null,

    @Expose
    @SerializedName("code")
    var code: String? = null,
    @Expose
    @SerializedName("max_deduction_amount")
    var maxDeductionAmount: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("is_first_purchase_app")
    var is_first_purchase_app: String? = null,
    @Expose
    @SerializedName("disabled")
    var disabled: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherPojo> = Creator()
    }

    class Creator : Parcelable.Creator<VoucherPojo> {
        // Nullable fields are preceded by a 0/1 presence flag
        override fun createFromParcel(parcel: Parcel): VoucherPojo {
            // Reads are positional: two strings, three flagged objects, four strings, then a
            // flagged Boolean; reordering here alone misaligns every later field.
            return VoucherPojo( parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else Rules.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else DiscountInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VoucherInfo.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VoucherPojo?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Strings go straight to writeString, which also accepts null, so they need no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTo)
        parcel.writeString(from_date)
        if (rules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rules!!.writeToParcel(parcel, flags)
        }
        if (discountInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discountInfo!!.writeToParcel(parcel, flags)
        }
        if (voucherInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            voucherInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(code)
        parcel.writeString(maxDeductionAmount)
        parcel.writeString(name)
        parcel.writeString(is_first_purchase_app)
        if (disabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, disabled = true writes 1 then 1, false writes 1 then 0, and null writes
            // a single 0 with no value after it.
            parcel.writeInt(if (disabled!!) 1 else 0)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
