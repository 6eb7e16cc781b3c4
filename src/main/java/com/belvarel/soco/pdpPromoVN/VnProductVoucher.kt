/*
 * Holds a voucher's fields under Gson serialized names and flattens them into an Android Parcel so
 * they can travel in Bundles or Intents. writeToParcel and createFromParcel must handle the fields
 * in exactly the same order, because a Parcel is read back sequentially with no field names. Each
 * of the two nullable nested objects is preceded by an int marker, 0 for null and 1 for present,
 * and every Boolean is stored as an int.
 */
package com.belvarel.soco.pdpPromoVN

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.cart.freeshipping.Rules
import com.belvarel.soco.model.product.VoucherInfo

data class VnProductVoucher(

        @SerializedName("voucher_info")
        val voucher_info : VoucherInfo?,

        @SerializedName("rules")
        val rules : Rules?,

        @SerializedName("free_products_type")
        val freeProductsType : ArrayList<String>?,

        @SerializedName("name")
        val name : String? ,

        @SerializedName("code")
        val code : String? ,

        @SerializedName("to_date")
        val to_date : String? ,

        @SerializedName("is_display_sociolla")
        val is_display_sociolla : Boolean,

        @SerializedName("is_display_sociolla_vn")
        val is_display_sociolla_vn : Boolean,

        @SerializedName("discount_type")
        val discountType : String? ,

        @SerializedName("voucher_type")
        val voucher_type: String?,

        var isSelected: Boolean = false

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker tells the reader whether a nested object follows; without it a null could not
        // be told apart from the next field's data.
        if (voucher_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            voucher_info.writeToParcel(parcel , flags)
        }

        if (rules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rules.writeToParcel(parcel , flags)
        }

        parcel.writeStringList(freeProductsType)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(to_date)
        parcel.writeInt(if (is_display_sociolla) 1 else 0)
        parcel.writeInt(if (is_display_sociolla_vn) 1 else 0)
        parcel.writeString(discountType)
        parcel.writeString(voucher_type)
        // Written last to match the final readInt in createFromParcel.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VnProductVoucher> {
        override fun createFromParcel(parcel: Parcel): VnProductVoucher {
            return VnProductVoucher(
                if (parcel.readInt() == 0) null else com.belvarel.soco.model.voucher.VoucherInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Rules.CREATOR.createFromParcel(parcel) else null,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Lets the framework allocate typed arrays when unparcelling arrays of vouchers.
         */
        override fun newArray(size: Int): Array<VnProductVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
