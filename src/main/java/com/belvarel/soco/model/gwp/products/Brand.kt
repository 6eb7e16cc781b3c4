/*
 * Holds brand data as a data class in which every property is nullable, so any missing value stays
 * null; is_active_in_carasun is typed Any?, so its type is unchecked.
 */
package com.belvarel.soco.model.gwp.products

data class Brand(
    val _id: String?,
    val id: String?,
    val name: String?,
    val slug: String?,
    val logo: String?,
    val my_soco_sql_id: Int?,
    val my_sociolla_sql_id: Int?,
    val is_active_in_lulla: Boolean?,
    val is_active_in_sociolla: Boolean?,
    val is_active_in_sociolla_vn: Boolean?,
    val country: String?,
    val country_tag_id: Int?,
    val flag: String?,
    val region: String?,
    val name_latin: String?,
    val is_active_in_carasun: Any?
)
