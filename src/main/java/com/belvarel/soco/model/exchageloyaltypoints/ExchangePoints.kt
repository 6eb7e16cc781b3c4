/*
 * Carries the success flag of a loyalty-points exchange, read by Gson from the "success" key and
 * sent between Android components as a Parcelable.
 */
package com.belvarel.soco.model.exchageloyaltypoints

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExchangePoints(

	@field:Expose
	@field:SerializedName("success")
	var success: Boolean? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Writes a presence marker and then 0 or 1: true gives 1,1 and null gives only 0, which
		// the constructor's read order mirrors.
		success?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ExchangePoints> {
		override fun createFromParcel(parcel: Parcel): ExchangePoints {
			return ExchangePoints(parcel)
		}

		override fun newArray(size: Int): Array<ExchangePoints?> {
			return arrayOfNulls(size)
		}
	}
}
