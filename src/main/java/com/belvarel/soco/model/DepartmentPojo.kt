package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A shop department (category) with its sub-departments in children.
 */
data class DepartmentPojo(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("my_soco_sql_id")
    var mySocoSqlId: Int? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("slug")
    var slug: String? = null,
    @Expose
    @SerializedName("children")
    var children: ArrayList<DepartmentPojo>? = null
)
