/*
 * Holds one store voucher as parsed by Gson from JSON, and carries it between Android components
 * as a Parcelable. Gson fills the constructor properties by their serialized names. writeToParcel
 * flattens every property into the Parcel in constructor order, and CREATOR.createFromParcel
 * rebuilds the object by reading the same sequence back. The two lists must stay in step: adding,
 * removing or reordering a property means changing both, or every later read gets misaligned
 * bytes.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.cart.freeshipping.Rules

/**
 * Most properties are nullable with null defaults; freeProductsType has no default and is a val,
 * so it must always be passed explicitly.
 */
data class StoreVoucherModel(
		@SerializedName("disabled")
		@Expose
		var disabled: Boolean? = null,
		@SerializedName("is_active")
		@Expose
		var is_active: Boolean = false,
		@SerializedName("is_active_in_sociolla_vn")
		@Expose
		var is_active_in_sociolla_vn: Boolean? = null,
		@SerializedName("is_active_in_lulla")
		@Expose
		var is_active_in_lulla: Boolean? = null,
		@SerializedName("is_display_store")
		@Expose
		var is_display_store: Boolean? = null,
		@SerializedName("is_sociolla_gift_card")
		@Expose
		var is_sociolla_gift_card: Boolean? = null,
		@SerializedName("to_date")
		@Expose
		var to_date: String? = null,
		@SerializedName("from_date")
		@Expose
		var from_date: String? = null,
		@SerializedName("rules")
		@Expose
		var rules: Rules? = null,
		@SerializedName("discount_info")
		@Expose
		var discount_info: DiscountInfo? = null,
		@SerializedName("voucher_info")
		@Expose
		var voucher_info: VoucherInfo? = null,
		@SerializedName("code")
		@Expose
		var code: String? = null,

		@SerializedName("max_deduction_amount")
		@Expose
		var max_deduction_amount: String? = null,
		@SerializedName("_id")
		@Expose
		var _id: String? = null,
		@SerializedName("name")
		@Expose
		var name: String? = null,
		@SerializedName("is_first_purchase_app")
		@Expose
		var is_first_purchase_app: String? = null,
		@SerializedName("description")
		@Expose
		var description: String? = null,
		@SerializedName("voucher_type")
		@Expose
		var voucher_type: String? = null,
		@SerializedName("discount_type")
		@Expose
		var discount_type: String? = null,
		@SerializedName("type_of_voucher")
		@Expose
		var type_of_voucher: String? = null,
		@SerializedName("egift_info")
		@Expose
		var egift_info: EGiftPojo? = null,
		@SerializedName("free_products_type")
		@Expose
		val freeProductsType: ArrayList<String>?
) : Parcelable {

	// Nullable Booleans and nested Parcelables get a leading presence int (0 for null, 1 for
	// present), followed by the value only when it is present, so null survives the round trip.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val disabled = this.disabled
		// Example: null writes just 0, false writes 1 then 0, and true writes 1 then 1.
		if (disabled == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (disabled) 1 else 0)
		}
		// is_active is non-null, so it takes a single int with no presence flag, and it is read
		// back the same way.
		parcel.writeInt(if (is_active) 1 else 0)
		val is_active_in_sociolla_vn = this.is_active_in_sociolla_vn
		if (is_active_in_sociolla_vn == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (is_active_in_sociolla_vn) 1 else 0)
		}
		val is_active_in_lulla = this.is_active_in_lulla
		if (is_active_in_lulla == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (is_active_in_lulla) 1 else 0)
		}
		val is_display_store = this.is_display_store
		if (is_display_store == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (is_display_store) 1 else 0)
		}
		val is_sociolla_gift_card = this.is_sociolla_gift_card
		if (is_sociolla_gift_card == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (is_sociolla_gift_card) 1 else 0)
		}
		// writeString encodes null itself, so the String properties need no separate flag.
		parcel.writeString(to_date)
		parcel.writeString(from_date)
		val rules = this.rules
		if (rules == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested object writes its own fields inline, and its CREATOR must consume exactly
			// those bytes before the next field is read.
			rules.writeToParcel(parcel, flags)
		}
		val discount_info = this.discount_info
		if (discount_info == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			discount_info.writeToParcel(parcel, flags)
		}
		val voucher_info = this.voucher_info
		if (voucher_info == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			voucher_info.writeToParcel(parcel, flags)
		}
		parcel.writeString(code)
		parcel.writeString(max_deduction_amount)
		parcel.writeString(_id)
		parcel.writeString(name)
		parcel.writeString(is_first_purchase_app)
		parcel.writeString(description)
		parcel.writeString(voucher_type)
		parcel.writeString(discount_type)
		parcel.writeString(type_of_voucher)
		val egift_info = this.egift_info
		if (egift_info == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			egift_info.writeToParcel(parcel, flags)
		}
		// Written last, and read back last by createStringArrayList.
		parcel.writeStringList(freeProductsType)
	}

	// Returning 0 flags no special objects, such as file descriptors, in the marshalled data.
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StoreVoucherModel> = object : Parcelable.Creator<StoreVoucherModel> {
			// Kotlin evaluates arguments left to right, so each readInt/readString consumes the
			// next value in the order writeToParcel produced. Inside each if, the flag read
			// happens before the value read.
			override fun createFromParcel(parcel: Parcel): StoreVoucherModel {
				return StoreVoucherModel(
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						parcel.readString(),
						parcel.readString(),
						if (parcel.readInt() == 0) null else Rules.CREATOR.createFromParcel(parcel),
						if (parcel.readInt() == 0) null else DiscountInfo.CREATOR.createFromParcel(parcel),
						if (parcel.readInt() == 0) null else VoucherInfo.CREATOR.createFromParcel(parcel),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(), parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						if (parcel.readInt() != 0) EGiftPojo.CREATOR.createFromParcel(parcel) else null,
						parcel.createStringArrayList()
				)
			}

			// Returns an array of nulls of the requested size, for the framework to fill.
			override fun newArray(size: Int): Array<StoreVoucherModel?> {
				return arrayOfNulls(size)
			}
		}
	}

}
