/*
 * Models a category or brand node that is parsed from JSON through Gson and nested through its
 * children list. It also carries UI state fields that have no Gson annotations. Equality and
 * hashing use only id. Parcelling writes the fields in a fixed order, and createFromParcel reads
 * them in that same order, recursing for each child, so the two must change together.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategorySocoBrand(
    @SerializedName("total_products") @Expose var totalProducts: Int? = 0,
    @SerializedName("_id") @Expose var id: String? = null,
    @SerializedName("my_soco_sql_id") @Expose var mySocoSqlId: Int? = null,
    @SerializedName("my_sociolla_sql_id") @Expose var mySociollaSqlId: Int? = null,
    @SerializedName("slug") @Expose var slug: String? = null,
    @SerializedName("name") @Expose var name: String? = null,
    var isClicked: Boolean=false,
    var isSelected: Boolean=false,
    var isExpanded: Boolean=false,
    var hierarchyLevel: Int=0,
    var filterType: String="",
    @SerializedName("children") @Expose var children: ArrayList<CategorySocoBrand>? = arrayListOf()
) : Parcelable {
    /**
     * Builds a node from an id alone, with totalProducts 0 and every other field at its default;
     * because equality uses only id, it matches a full node that has the same id.
     */
    constructor(id: String?) : this(0, id, null, null, null)

    /**
     * A null id makes equals false against any node.
     */
    override fun equals(other: Any?): Boolean = other is CategorySocoBrand && id?.let { it == other.id } ?: false

    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, f: Int): Unit = p.run {
        p.let {
            // Each nullable Int is written as 1 followed by the value, or as a lone 0 for null;
            // for example, totalProducts 5 writes 1 then 5.
            totalProducts
                ?.let { total -> p.writeInt(1); p.writeInt(total) }
                ?: p.writeInt(0)
            p.writeString(id)
            mySocoSqlId
                ?.let { mySocoSqlId -> p.writeInt(1); p.writeInt(mySocoSqlId) }
                ?: p.writeInt(0)
            mySociollaSqlId
                ?.let { mySociollaSqlId -> p.writeInt(1); p.writeInt(mySociollaSqlId) }
                ?: p.writeInt(0)
            p.writeString(slug)
            p.writeString(name)
            p.writeInt(if (isClicked) 1 else 0)
            p.writeInt(if (isSelected) 1 else 0)
            p.writeInt(if (isExpanded) 1 else 0)
            p.writeInt(hierarchyLevel)
            p.writeString(filterType)
            // Children are written as 1, then the count, then each child's full record inline and
            // recursively; a null list writes just 0.
            children
                ?.let { children ->
                    p.writeInt(1)
                    p.writeInt(children.size)
                    children.forEach { item -> item.writeToParcel(p, f) }
                }
                ?: p.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategorySocoBrand> {
        override fun createFromParcel(p: Parcel): CategorySocoBrand = CategorySocoBrand(
            p.run { if (readInt() == 0) null else readInt() },
            p.readString(),
            p.run { if (readInt() == 0) null else readInt() },
            p.run { if (readInt() == 0) null else readInt() },
            p.readString(),
            p.readString(),
            p.readInt() != 0,
            p.readInt() != 0,
            p.readInt() != 0,
            p.readInt(),
            p.readString()!!,
            p.run {
                if (readInt() == 0) null else {
                    val size = readInt()
                    arrayListOf<CategorySocoBrand>().apply {
                        repeat(size) { add(createFromParcel(p)) }
                    }
                }
            }
        )

        override fun newArray(s: Int): Array<CategorySocoBrand?> = arrayOfNulls(s)
    }
}
