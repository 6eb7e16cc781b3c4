/*
 * Holds one reward level, made of an id, a name, a slug and its rules, as parsed by Gson, and
 * flattens it into a Parcel. The three strings go first, then the rule count, then each Rule
 * written by its own writeToParcel. createFromParcel reads the same sequence and uses the count to
 * decide how many Rule.CREATOR reads to make. Data nests this object inside its own parcel, so
 * changing this layout shifts every value Data reads after it.
 */
package com.belvarel.soco.model.RewardPoints

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CurrentLevel(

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
        val CREATOR = object : Parcelable.Creator<CurrentLevel> {
            override fun createFromParcel(parcel: Parcel): CurrentLevel {
                val id = parcel.readString()
                val name = parcel.readString()
                val slug = parcel.readString()
                // This is the count written before the rules: an empty list gives 0, so the loop
                // runs no times and the list comes back empty.
                val size = parcel.readInt()
                // The capacity is sized from the count, so 3 rules fit without the list growing.
                val rules = ArrayList<Rule>(size)
                repeat(size) {
                    rules.add(Rule.CREATOR.createFromParcel(parcel))
                }
                return CurrentLevel(id, name, slug, rules)
            }

            override fun newArray(size: Int): Array<CurrentLevel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
