/*
 * Holds one cart line's product details, filled by Gson from JSON using the serialized names and
 * passed between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. Each nullable int, nested object and list is framed
 * by a 0/1 presence flag, while the two strings are written bare. Lists also carry a size count,
 * and each of their elements has its own flag. CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.belvarel.soco.model.cart

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.product.Brand
import com.belvarel.soco.model.product.Categories
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.ReviewStats

data class Detail (

	@SerializedName("id") val id : Int?,
	@SerializedName("brand") val brand : Brand?,
	@SerializedName("name") val name : String?,
	@SerializedName("combination") val combination : Combinations?,
	@SerializedName("image") val image : Images?,
	@SerializedName("out_of_stock_quantity") val outofstockquantity : String?,

	@SerializedName("_id") val _id : Int?,
	@SerializedName("images") val images : List<Images?>? = arrayListOf(),
	@SerializedName("review_stats") val review_stats : ReviewStats?,
	@SerializedName("categories") val categories : List<Categories?>?
) : Parcelable {
	// Every nullable value in the parcel is preceded by a 0/1 presence flag.
	constructor(parcel: Parcel) : this(

		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else Brand.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcelableCreator<Combinations>().createFromParcel(parcel),
		if (parcel.readInt() == 0) null else Images.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else {
			// A non-null list is stored as its size followed by one flagged entry per element, so
			// [img, null] is written as 1, 2, 1, <img fields>, 0.
			val size = parcel.readInt()
			val list = ArrayList<Images?>(size)
			var index = 0
			// The loop runs exactly size times, so a size of 0 gives an empty non-null list; empty
			// and null lists therefore stay distinct after a round trip.
			while (index != size) {
				list.add(if (parcel.readInt() == 0) null else Images.CREATOR.createFromParcel(parcel))
				index++
			}
			list
		},
		if (parcel.readInt() == 0) null else ReviewStats.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			val list = ArrayList<Categories?>(size)
			var index = 0
			while (index != size) {
				// Null category entries are put back as nulls in their own slots, so positions
				// match the written list.
				list.add(if (parcel.readInt() == 0) null else Categories.CREATOR.createFromParcel(parcel))
				index++
			}
			list
		}
	) {
	}

	/**
	 * Field order here must match the Parcel constructor's argument order one for one; changing
	 * either side alone shifts every later read onto the wrong bytes.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		if (brand == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			brand.writeToParcel(parcel, flags)
		}
		// The two strings take no flag, because writeString and readString carry null themselves.
		parcel.writeString(name)
		if (combination == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			combination.writeToParcel(parcel, flags)
		}
		if (image == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			image.writeToParcel(parcel, flags)
		}
		parcel.writeString(outofstockquantity)
		if (_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(_id)
		}
		if (images == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(images.size)
			// The loop variable shadows the images property, and each element gets its own flag so
			// null entries survive.
			for (images in images) {
				if (images == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					images.writeToParcel(parcel, flags)
				}
			}
		}
		if (review_stats == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			review_stats.writeToParcel(parcel, flags)
		}
		if (categories == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(categories.size)
			for (categories in categories) {
				if (categories == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					categories.writeToParcel(parcel, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR because Android looks for that field when unparcelling, and
	 * newArray returns an array of nulls of the requested size.
	 */
	companion object CREATOR : Parcelable.Creator<Detail> {
		override fun createFromParcel(parcel: Parcel): Detail {
			return Detail(parcel)
		}

		override fun newArray(size: Int): Array<Detail?> {
			return arrayOfNulls(size)
		}
	}
}
