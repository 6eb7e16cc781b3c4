/*
 * Immutable value type whose six fields are all non-null, so each must be supplied when
 * constructing.
 */
package com.belvarel.soco.model

data class CountryData(val __v: Int,
                       val _id: String,
                       val created_at: String,
                       val is_active: Boolean,
                       val my_sql_id: String,
                       val name: String)
