/*
 * Carries a related article: three nullable flags, six nullable strings and an optional
 * ManufacturerPojo category, with JSON keys named in the annotations. It is Parcelable, so
 * writeToParcel and the Parcel constructor must walk the fields in the same order. Each nullable
 * Boolean and the category is preceded by a presence int, 0 for null and 1 for present.
 */
package com.belvarel.soco.model.brands

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.ManufacturerPojo

data class RelatedArticle(
  @SerializedName("is_sociolla")
  val is_sociolla: Boolean?,
  @SerializedName("is_lulla")
  val is_lulla: Boolean?,
  @SerializedName("is_sociolla_vn")
  val is_sociolla_vn: Boolean?,
  @SerializedName("id")
  val id: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("url")
  val url: String?,
  @SerializedName("image")
  val image: String?,
  @SerializedName("slug")
  val slug: String?,
  @SerializedName("newsfeed_id")
  val newsFeedId: String?,
  @SerializedName("category")
  val category: ManufacturerPojo?
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.run {
      // A marker of 0 restores null. Otherwise a second int follows, and any nonzero value reads
      // as true, so a written 1 returns true and 0 returns false.
      when (readInt()) {
        0 -> null
        else -> readInt() != 0
      }
    },
    parcel.run {
      when (readInt()) {
        0 -> null
        else -> readInt() != 0
      }
    },
    parcel.run {
      when (readInt()) {
        0 -> null
        else -> readInt() != 0
      }
    },
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.run {
      // A marker of 0 means no category. Otherwise ManufacturerPojo's own CREATOR reads its fields
      // from the current parcel position.
      when (readInt()) {
        0 -> null
        else -> ManufacturerPojo.CREATOR.createFromParcel(this)
      }
    }
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      // A null flag is written as a single 0, and a present flag as two ints, e.g. false becomes
      // 1, 0 and true becomes 1, 1.
      is_sociolla?.let {
        writeInt(1)
        writeInt(if (it) 1 else 0)
      } ?: writeInt(0)
      is_lulla?.let {
        writeInt(1)
        writeInt(if (it) 1 else 0)
      } ?: writeInt(0)
      is_sociolla_vn?.let {
        writeInt(1)
        writeInt(if (it) 1 else 0)
      } ?: writeInt(0)
      writeString(id)
      writeString(title)
      writeString(url)
      writeString(image)
      writeString(slug)
      writeString(newsFeedId)
      // The category's own writeToParcel runs inline on the same parcel after the marker, matching
      // the nested CREATOR read.
      category?.let {
        writeInt(1)
        it.writeToParcel(this, flags)
      } ?: writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RelatedArticle> {
    override fun createFromParcel(parcel: Parcel): RelatedArticle {
      return RelatedArticle(parcel)
    }

    override fun newArray(size: Int): Array<RelatedArticle?> {
      return arrayOfNulls(size)
    }
  }
}
