/*
 * Describes a daily deal's extra details, such as page, tab, promo and timing bar, as a Parcelable
 * value. writeToParcel and the Parcel constructor must keep the same field order, because Parcel
 * values carry no names.
 */
package com.belvarel.soco.model.exclusivedailydeals

import android.os.Parcel
import android.os.Parcelable

data class ExclusiveDailyInfo(

	val page_type: String?,

	val value_type: String?,

	val code: String?,

	val page_tab: String?,

	val promo_slug: String?,

	val promo_name: String?,

	val timing_bar_info: TimingBarInfo?,

	val type_tactical_promo: String?,

	val name: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else TimingBarInfo.CREATOR.createFromParcel(parcel) },
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(page_type)
		parcel.writeString(value_type)
		parcel.writeString(code)
		parcel.writeString(page_tab)
		parcel.writeString(promo_slug)
		parcel.writeString(promo_name)
		timing_bar_info?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
		parcel.writeString(type_tactical_promo)
		// Written last so it lines up with the constructor's final readString. Reordering either
		// side shifts every later field.
		parcel.writeString(name)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ExclusiveDailyInfo> {
		override fun createFromParcel(parcel: Parcel): ExclusiveDailyInfo {
			return ExclusiveDailyInfo(parcel)
		}

		override fun newArray(size: Int): Array<ExclusiveDailyInfo?> {
			return arrayOfNulls(size)
		}
	}


}
