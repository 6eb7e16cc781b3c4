/*
 * Holds one category decoded from JSON through the Gson annotations and lets it pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * order: five strings, the language list, the child list, three booleans as ints, then the parent
 * id. Nested lists are written by each element's own writeToParcel and read back through that
 * type's CREATOR, so those element types must keep their own read and write order in step too.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoriesPojo(
        @Expose
        @SerializedName("id_category")
        var idCategory: String? = null,
        var id: String? = null,
        @Expose
        @SerializedName("category_name")
        var categoryName: String? = null,
        @Expose
        @SerializedName("product_total")
        var productTotal: String? = null,
        @Expose
        @SerializedName("all_product_total")
        var allProductTotal: String? = null,
        @Expose
        @SerializedName("category_lang")
        var categoryLangs: ArrayList<CategoryLangPojo>? = ArrayList(),
        var children: ArrayList<CategorySocoBrand>? = ArrayList(),
        @Expose
        var isSelected: Boolean = false,
        var isChild: Boolean = false,
        var isGrandChild: Boolean = false,
        var parentIdCategory: String? = null



) : Parcelable {
    // Lists are stored as a presence flag, then the size, then each element
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // A flag of 0 restores null rather than an empty list; for example two languages
                // are read as flag 1, size 2, then two CategoryLangPojo records.
                val size = parcel.readInt()
                ArrayList<CategoryLangPojo>(size).apply {
                    repeat(size) { add(CategoryLangPojo.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<CategorySocoBrand>(size).apply {
                    // Children are rebuilt with CategorySocoBrand's CREATOR, so that type's parcel
                    // layout decides how much each element consumes.
                    repeat(size) { add(CategorySocoBrand.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idCategory)
        parcel.writeString(id)
        parcel.writeString(categoryName)
        parcel.writeString(productTotal)
        parcel.writeString(allProductTotal)
        // Copying the var into a local lets the null check smart-cast it, which Kotlin does not
        // allow on a mutable property.
        val langs = categoryLangs
        if (langs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(langs.size)
            for (lang in langs) {
                lang.writeToParcel(parcel, flags)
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
        // Booleans are stored as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if(isSelected) 1 else 0)
        parcel.writeInt(if(isChild) 1 else 0)
        parcel.writeInt(if(isGrandChild) 1 else 0)
        parcel.writeString(parentIdCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this CREATOR object, and newArray hands back an all-null
     * array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CategoriesPojo> {
        override fun createFromParcel(parcel: Parcel): CategoriesPojo {
            return CategoriesPojo(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesPojo?> {
            return arrayOfNulls(size)
        }
    }
}
