/*
 * Holds a rule's nullable threshold count, name and slug, and makes it Parcelable so that
 * RewardsClique can nest it in its own parcel.
 */
package com.belvarel.soco.model.rewardsclique

import android.os.Parcel
import android.os.Parcelable

data class Rule(

	val gt_count: Int?,
	val name: String?,
	val name_slug: String?

) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		// The count gets a presence flag, so 5 is written as 1, 5 and null as a lone 0.
		if(gt_count == null){
			writeInt(0)
		}
		else{
			writeInt(1)
			writeInt(gt_count)
		}
		writeString(name)
		writeString(name_slug)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Rule> {
		override fun createFromParcel(parcel: Parcel): Rule = with(parcel){
			Rule(
				if (readInt() == 0) null else readInt(),
				readString(),
				readString()
			)
		}

		override fun newArray(size: Int): Array<Rule?> = arrayOfNulls(size)
	}
}
