/*
 * Holds the next reward level, laid out exactly like CurrentLevel: an id, a name, a slug and a
 * rule list, all parsed by Gson. writeToParcel writes the three strings, then the rule count, then
 * each Rule. createFromParcel reads them back in that order and calls Rule.CREATOR once per
 * counted rule. Data writes this object last in its parcel.
 */
package com.belvarel.soco.model.RewardPoints

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NextLevel(

    @Expose
    @SerializedName("_id")
    var id: String?,
    @Expose
    @SerializedName("name")
    var name: String?,
    @Expose
    @SerializedName("slug")
    var slug: String?,
    @Expose
    @SerializedName("rules")
    var rules: ArrayList<Rule>

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        // Rules are written as a count followed by each rule
        val rules = rules
        // The count is what lets the reader know how many rules follow, because nothing marks
        // where the list ends.
        parcel.writeInt(rules.size)
        for (rule in rules) {
            rule.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NextLevel> {
            override fun createFromParcel(parcel: Parcel): NextLevel {
                val id = parcel.readString()
                val name = parcel.readString()
                val slug = parcel.readString()
                // This reads the count written above, so 2 means exactly two Rule.CREATOR reads
                // before the constructor runs.
                val size = parcel.readInt()
                val rules = ArrayList<Rule>(size)
                repeat(size) {
                    rules.add(Rule.CREATOR.createFromParcel(parcel))
                }
                return NextLevel(id, name, slug, rules)
            }

            override fun newArray(size: Int): Array<NextLevel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
