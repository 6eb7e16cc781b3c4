/*
 * Represents one daily-deal entry with images, extra info, title, link, location, dates and
 * position, and passes it between Android components as a Parcelable. The Parcel constructor reads
 * values in exactly the order writeToParcel wrote them, and int markers tell null nested data
 * apart from present data.
 */
package com.belvarel.soco.model.exclusivedailydeals

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.brands.Image

data class ExclusiveDailyPojo(
	val images: List<Image>?,
	val more_info: ExclusiveDailyInfo?,
	val title: String?,
	val url: String?,
	val location:String?,
	val start_date: String?,
	val end_date: String?,
	val position: Int = 0
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else mutableListOf<Image>().apply { repeat(parcel.readInt()) { add(Image.CREATOR.createFromParcel(parcel)) } } },
		parcel.readInt().let { if (it == 0) null else ExclusiveDailyInfo.CREATOR.createFromParcel(parcel) },
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		images?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { it.writeToParcel(parcel, flags) } }
			?: parcel.writeInt(0)
		more_info?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
		parcel.writeString(title)
		parcel.writeString(url)
		parcel.writeString(location)
		parcel.writeString(start_date)
		parcel.writeString(end_date)
		parcel.writeInt(position)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ExclusiveDailyPojo> {
		override fun createFromParcel(parcel: Parcel): ExclusiveDailyPojo {
			return ExclusiveDailyPojo(parcel)
		}

		override fun newArray(size: Int): Array<ExclusiveDailyPojo?> {
			return arrayOfNulls(size)
		}
	}


}
