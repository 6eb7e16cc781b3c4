/*
 * Holds a rewards clique's benefits, rules, texts and status, and flattens it into a Parcel.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them, since a
 * Parcel keeps no field names.
 */
package com.belvarel.soco.model.rewardsclique

import android.os.Parcel
import android.os.Parcelable

data class RewardsClique(

	val benefits: List<Benefit>?,
	val description: String?,
	val name: String?,
	val rules: List<Rule>?,
	val rules_description: String?,
	val status: Boolean?

) : Parcelable {
	// Nullable values are written as a 0/1 presence flag followed by the value itself
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		if(benefits == null){
			writeInt(0)
		}
		else{
			writeInt(1)
			// The size tells the reader how many Benefit records follow inline; for example, two
			// benefits write 1, 2, then four strings.
			writeInt(benefits.size)
			benefits.forEach{
				it.writeToParcel(parcel, flags)
			}
		}
		writeString(description)
		writeString(name)
		if(rules == null){
			writeInt(0)
		}
		else{
			writeInt(1)
			writeInt(rules.size)
			rules.forEach{
				it.writeToParcel(parcel, flags)
			}
		}
		writeString(rules_description)
		if(status == null){
			writeInt(0)
		}
		else{
			writeInt(1)
			// The status is written as a flag, then 1 or 0, so true gives 1, 1 and false gives 1,
			// 0.
			writeInt(if (status) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RewardsClique> {
		override fun createFromParcel(parcel: Parcel): RewardsClique = with(parcel) {
			RewardsClique(
				if (readInt() == 0) null
				else {
					// An empty list, written as 1 then 0, reads back as empty, not null.
					val size = readInt()
					arrayListOf<Benefit>().apply {
						repeat(size){
							add(Benefit.createFromParcel(parcel))
						}
					}
				}, 
				readString(), 
				readString(), 
				if(readInt() == 0) null
				else{
					val size = readInt()
					arrayListOf<Rule>().apply {
						repeat(size){
							add(Rule.createFromParcel(parcel))
						}
					}
				},
				readString(),
				if(readInt() == 0) null
				else{
					readInt() != 0
				}
			)
		}

		override fun newArray(size: Int): Array<RewardsClique?> = arrayOfNulls(size)
	}
}
