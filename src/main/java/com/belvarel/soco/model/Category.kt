/*
 * Holds a category record with two SQL ids, a promotion flag, name and slug, all declared
 * non-null.
 */
package com.belvarel.soco.model

data class Category(
    val _id: String,
    val id: String,
    val is_promotion: Boolean,
    val my_sociolla_sql_id: Int,
    val my_soco_sql_id: Int,
    val name: String,
    val slug: String
)
