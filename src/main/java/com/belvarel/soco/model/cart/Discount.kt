/*
 * Wraps a cart's applied vouchers, which Gson parses from "applied_vouchers", so they can be
 * passed as a Parcelable. A 0/1 flag and the list size come before the elements. The elements have
 * no flags of their own because the list type does not allow nulls.
 */
package com.belvarel.soco.model.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Discount (

	@SerializedName("applied_vouchers") val applied_vouchers : ArrayList<AppliedVoucherPojo>?=null
) : Parcelable {
	// The list is preceded by a 0/1 presence flag and its size.
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			val list = ArrayList<AppliedVoucherPojo>(size)
			var index = 0
			while (index != size) {
				list.add(AppliedVoucherPojo.CREATOR.createFromParcel(parcel))
				index++
			}
			list
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		if (applied_vouchers == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(applied_vouchers.size)
			// Vouchers are written back to back, and the constructor reads exactly size of them in
			// the same order.
			for (offers in applied_vouchers) {
				offers.writeToParcel(parcel, flags
				)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Discount> {
		override fun createFromParcel(parcel: Parcel): Discount {
			return Discount(parcel)
		}

		override fun newArray(size: Int): Array<Discount?> {
			return arrayOfNulls(size)
		}
	}
}
