/*
 * Holds one voucher's dates, rules, discount and quota values and lets it be written to and
 * rebuilt from an Android Parcel. Identity rests on code alone: equals and hashCode ignore every
 * other field, so hashed collections treat two same-code vouchers as one. clone makes a separate
 * copy by a Gson JSON round trip. writeToParcel and Creator.createFromParcel form a pair, where
 * the reader takes values in exactly the order the writer emits them, so adding or moving a field
 * means changing both in step.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.belvarel.soco.model.cart.freeshipping.Rules

data class VoucherPojoData(
    var to_date: String? = null,
    var from_date: String? = null,
    var rules: Rules? = null,
    var discount_info: DiscountInfo? = null,
    var voucher_info: VoucherInfo? = null,
    var code: String? = null,
    var max_deduction_amount: String? = null,
    var name: String? = null,
    var description: String? = null,
    var is_first_purchase_app: String? = null,
    var status: Boolean = false,
    var disabled: Boolean = false,
    var total_quota: Int? = null,
    var total_paid_after_discount: Int? = null,
    var available_quota: Int? = null,
    var error: String? = null,
    var discount_type: String? = null,
    var total_max_discount: Int? = 0
) : Parcelable {

    /**
     * Serialises this object to JSON with Gson and parses it back, so nested rules, discount_info
     * and voucher_info are rebuilt from the JSON rather than shared with the original.
     */
    fun clone(): VoucherPojoData {
        val json = Gson().toJson(this, VoucherPojoData::class.java)
        val clone = Gson().fromJson(json, VoucherPojoData::class.java)
        return clone
    }

    /**
     * Only code is compared: two vouchers with code "A" but different quotas are equal, and two
     * vouchers whose codes are both null are equal as well.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is VoucherPojoData) other.code == code else false
    }

    /**
     * Hashes code alone to stay consistent with equals, with a null code giving 0; since code is a
     * var, it must not change while the object sits in a hashed set or map.
     */
    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "VoucherPojoData(to_date=$to_date, from_date=$from_date, rules=$rules, discount_info=$discount_info, voucher_info=$voucher_info, code=$code, max_deduction_amount=$max_deduction_amount, name=$name, description=$description, is_first_purchase_app=$is_first_purchase_app, status=$status, disabled=$disabled, total_quota=$total_quota, total_paid_after_discount=$total_paid_after_discount, available_quota=$available_quota, error=$error, discount_type=$discount_type, total_max_discount=$total_max_discount)"
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString records null itself, so the String fields need no presence flag.
        parcel.writeString(to_date)
        parcel.writeString(from_date)
        // Copying the property to a local lets the null check smart-cast it; the nested object
        // then writes itself right after its 1 flag.
        val rules = this.rules
        if (rules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rules.writeToParcel(parcel, flags)
        }
        val discountInfo = this.discount_info
        if (discountInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discountInfo.writeToParcel(parcel, flags)
        }
        val voucherInfo = this.voucher_info
        if (voucherInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            voucherInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(code)
        parcel.writeString(max_deduction_amount)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(is_first_purchase_app)
        // Booleans go out as 1 for true and 0 for false, and are read back by comparing with 0.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeInt(if (disabled) 1 else 0)
        val totalQuota = this.total_quota
        if (totalQuota == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalQuota)
        }
        val totalPaidAfterDiscount = this.total_paid_after_discount
        if (totalPaidAfterDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPaidAfterDiscount)
        }
        val availableQuota = this.available_quota
        if (availableQuota == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableQuota)
        }
        parcel.writeString(error)
        parcel.writeString(discount_type)
        // total_max_discount defaults to 0 but is still nullable, so it keeps a flag: a value of 0
        // is written as 1 then 0, while null is a lone 0.
        val totalMaxDiscount = this.total_max_discount
        if (totalMaxDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalMaxDiscount)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherPojoData> = Creator()
    }

    class Creator : Parcelable.Creator<VoucherPojoData> {
        override fun createFromParcel(parcel: Parcel): VoucherPojoData {
            // Arguments are positional and read in writeToParcel's order; a 0 flag yields null and
            // reads nothing more, e.g. a null rules consumes one int, and the next read is
            // discount_info's flag.
            return VoucherPojoData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Rules.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DiscountInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VoucherInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Gives the framework an all-null array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<VoucherPojoData?> {
            return arrayOfNulls(size)
        }
    }
}
