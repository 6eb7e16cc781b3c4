/*
 * Carries one badge record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and Creator.createFromParcel reads the values
 * back in that same order into the constructor. The record can nest: badgesList holds further
 * BadgesItemList objects, which are written and read by the same two methods recursively. Point is
 * delegated to its own writer and CREATOR at the matching position. Writer, reader and constructor
 * order must stay in step, or later fields are read from the wrong bytes.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator passes its values to this constructor by position, so a new field must go in at the same
 * place here, in writeToParcel and in createFromParcel.
 */
data class BadgesItemList(

	val __v: Int? = 0,

	val _id: String? = null,

	val benefits: List<Any?>? = null,

	val created_at: String? = null,

	val date_end: String? = null,

	val date_start: String? = null,

	val gt_count: Int? = 0,

	val gt_point: Int? = 0,

	val image: String? = null,

	val is_event: Boolean? = false,

	val lt_count: Int? = 0,

	val lt_point: Int? = 0,

	val multiple: Any? = null,

	val my_sql_id: Int? = 0,

	val name: String? = null,

	var name_slug: String? = null,

	val next: String? = null,

	val point: Point? = null,

	val prev: String? = null,

	var reward_created_at: String? = null,

	val reward_name: String? = null,

	val reward_type_id: String? = null,

	val rule_type: String? = null,

	val status: Boolean? = false,

	val type: String? = null,

	val unlocked: Boolean? = false,

	val updated_at: String? = null,

	var badgesList: ArrayList<BadgesItemList>? = null,

	var isAlreadyLoaded: Boolean = false

):Parcelable{

	// Nullable values are written as a presence flag (0 or 1) followed by the value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (__v == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(__v)
		}
		parcel.writeString(_id)
		// The list is written as a flag, a size, then each element. For example, two elements give
		// 1, 2 and two tagged values. writeValue tags each element with its type, so mixed element
		// types can be read back, but it throws for types Parcel cannot marshal.
		if (benefits == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(benefits.size)
			for (benefit in benefits) {
				parcel.writeValue(benefit)
			}
		}
		parcel.writeString(created_at)
		parcel.writeString(date_end)
		parcel.writeString(date_start)
		if (gt_count == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(gt_count)
		}
		if (gt_point == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(gt_point)
		}
		parcel.writeString(image)
		if (is_event == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Booleans take two ints when present. For example, false writes 1 then 0, while null
			// writes only 0. The reader treats any nonzero second int as true.
			parcel.writeInt(if (is_event) 1 else 0)
		}
		if (lt_count == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(lt_count)
		}
		if (lt_point == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(lt_point)
		}
		// This field gets no presence flag because writeValue encodes null itself.
		parcel.writeValue(multiple)
		if (my_sql_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(my_sql_id)
		}
		parcel.writeString(name)
		parcel.writeString(name_slug)
		parcel.writeString(next)
		if (point == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Point writes its fields straight into this parcel, so the reader must call
			// Point.CREATOR at exactly this position.
			point.writeToParcel(parcel, flags)
		}
		parcel.writeString(prev)
		parcel.writeString(reward_created_at)
		parcel.writeString(reward_name)
		parcel.writeString(reward_type_id)
		parcel.writeString(rule_type)
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (status) 1 else 0)
		}
		parcel.writeString(type)
		if (unlocked == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (unlocked) 1 else 0)
		}
		parcel.writeString(updated_at)
		// badgesList is a var, so it is copied to a local to allow the smart cast below.
		val badges = badgesList
		if (badges == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(badges.size)
			for (badge in badges) {
				// Each child uses this same layout, including its own nested list. For example, a
				// child with no list ends its block with 0 followed by its isAlreadyLoaded int.
				badge.writeToParcel(parcel, flags)
			}
		}
		// This field is non-null, so it is written without a presence flag.
		parcel.writeInt(if (isAlreadyLoaded) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<BadgesItemList> {
		override fun createFromParcel(parcel: Parcel): BadgesItemList {
			// Kotlin evaluates the arguments left to right, which makes these reads follow the
			// exact write order.
			return BadgesItemList(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else {
					val size = parcel.readInt()
					val benefits = ArrayList<Any?>(size)
					for (i in 0 until size) {
						// This class loader is what readValue uses to resolve Parcelable or
						// Serializable elements.
						benefits.add(parcel.readValue(BadgesItemList::class.java.classLoader))
					}
					benefits
				},
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readValue(BadgesItemList::class.java.classLoader),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else Point.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				if (parcel.readInt() == 0) null else {
					val size = parcel.readInt()
					val badges = ArrayList<BadgesItemList>(size)
					for (i in 0 until size) {
						badges.add(CREATOR.createFromParcel(parcel))
					}
					badges
				},
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<BadgesItemList?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BadgesItemList> = Creator()
	}


}
