package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Comparator
import java.util.Locale

/**
 * Gson maps the JSON key "_id" to idCities. Fields missing from the JSON stay null.
 */
data class CityPojo(
    @SerializedName("_id")
    @Expose
    var idCities: String? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("code")
    @Expose
    var code: String? = null
) {
    /**
     * Sorts names in ascending order after uppercasing them with Locale.ROOT, so the order does
     * not change with the device locale. A null name on either side throws.
     */
    companion object {

        /***
         * Model CityPojo CityNameComparator
         * @s1 | CityPojo Comparator s1 [CityPojo.name]
         * @s2 | CityPojo Comparator s2 [CityPojo.name]
         * return compare ignore Sensitive cases of s1 and s2
         */
        var CityNameComparator: Comparator<CityPojo> = Comparator { s1: CityPojo, s2: CityPojo ->
            val StudentName1 = s1.name!!.uppercase(Locale.ROOT)
            val StudentName2 = s2.name!!.uppercase(Locale.ROOT)

            //ascending order
            StudentName1.compareTo(StudentName2)
        }
    }
}
