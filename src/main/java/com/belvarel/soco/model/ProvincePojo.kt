/*
 * Holds a province record that Gson maps from JSON by the serialized names, plus a shared
 * comparator for sorting provinces by name.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Comparator
import java.util.Locale

data class ProvincePojo (
    @field:SerializedName("_id")
    @field:Expose
    var idProvince: String? = null,

    @field:SerializedName("name")
    @field:Expose
    var name: String? = null,

    @field:SerializedName("code")
    @field:Expose
    var code: String? = null
){
    companion object {

        /**
         * Sorts ascending by name, ignoring case through Locale.ROOT, so "cusco" and "Lima"
         * compare as "CUSCO" and "LIMA"; both names must be non-null.
         */
        var ProvinceNameComparator: Comparator<ProvincePojo> = Comparator<ProvincePojo> { s1, s2 ->
            val name1: String = s1.name!!.uppercase(Locale.ROOT)
            val name2: String = s2.name!!.uppercase(Locale.ROOT)

            //ascending order
            name1.compareTo(name2)
        }
    }
}
