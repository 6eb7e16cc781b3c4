/*
 * Image record with url, legend and two cover flags; deleted_at is typed Any? and so takes any
 * value or null.
 */
package com.belvarel.soco.model.gwp.products

data class Image(
    val is_cover: Boolean?,
    val _id: String?,
    val url: String?,
    val legend: String?,
    val is_lilla_cover: Boolean?,
    val my_sociolla_sql_id: Int?,
    val deleted_at: Any?
)
