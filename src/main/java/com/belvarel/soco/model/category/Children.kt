/*
 * Models a category node parsed by Gson that nests its subcategories in children, carries its
 * banners, and has an isSelected flag with no JSON key. The parcel constructor and writeToParcel
 * must mirror each other field by field. Nested banners and children are written inline through
 * their own writeToParcel and read back through each CREATOR, so a whole tree is flattened and
 * rebuilt recursively.
 */
package com.belvarel.soco.model.category

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Children() yields a node with empty lists and strings, sqlId 0
 * and isSelected false.
 */
data class Children(
    @SerializedName("banner_for_sociolla")
    var bannerForSociolla: List<BannerForSociolla>? = arrayListOf(),
    @SerializedName("children")
    var children: ArrayList<Children>? = arrayListOf(),
    @SerializedName("_id")
    var id: String? = "",
    @SerializedName("link_rewrite")
    var linkRewrite: String? = "",
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("my_sociolla_sql_id")
    var mySociollaSqlId: Int? = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("rating_types")
    var ratingTypes: List<String>? = arrayListOf(),
    @SerializedName("slug")
    var slug: String? = "", var isSelected : Boolean = false
) : Parcelable {
    // Nullable lists and the nullable id are preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<BannerForSociolla>().apply {
            // Example: a flag of 1 then a count of 2 reads two banners in a row; a count of 0
            // gives an empty list, unlike the null that a flag of 0 gives.
            repeat(parcel.readInt()) { add(BannerForSociolla.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else ArrayList<Children>().apply {
            // Recurses through this class's CREATOR, so each child reads its whole subtree before
            // the next sibling is read.
            repeat(parcel.readInt()) { add(CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val bannerList = bannerForSociolla
        if (bannerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many to rebuild.
            parcel.writeInt(bannerList.size)
            for (banner in bannerList) {
                banner.writeToParcel(parcel, flags)
            }
        }
        val childList = children
        if (childList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childList.size)
            for (child in childList) {
                child.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(id)
        parcel.writeString(linkRewrite)
        parcel.writeString(logo)
        // Copied to a local so the smart cast to Int holds on a mutable var; 42 is written as 1
        // then 42.
        val sqlId = mySociollaSqlId
        if (sqlId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sqlId)
        }
        parcel.writeString(name)
        // writeStringList records null itself, matching createStringArrayList on read.
        parcel.writeStringList(ratingTypes)
        parcel.writeString(slug)
        // Stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Children> {
        override fun createFromParcel(parcel: Parcel): Children {
            return Children(parcel)
        }

        override fun newArray(size: Int): Array<Children?> {
            return arrayOfNulls(size)
        }
    }
}
