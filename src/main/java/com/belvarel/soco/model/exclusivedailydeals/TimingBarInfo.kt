package com.belvarel.soco.model.exclusivedailydeals

import android.os.Parcel
import android.os.Parcelable

/**
 * The countdown bar of an exclusive daily deal: its text and the time it counts down to.
 */
data class TimingBarInfo(

	val title: String?,

	val end_date: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(end_date)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TimingBarInfo> {
		override fun createFromParcel(parcel: Parcel): TimingBarInfo {
			return TimingBarInfo(parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<TimingBarInfo?> {
			return arrayOfNulls(size)
		}
	}
}
