/*
 * Groups a brand's name, logo, slug, per-store active flags and two integer ids, all required.
 */
package com.belvarel.soco.model

data class Brand(
	val id: String,
	val is_active_in_lulla: Boolean,
	val is_active_in_sociolla: Boolean,
	val is_active_in_sociolla_vn: Boolean,
	val logo: String,
	val my_sociolla_sql_id: Int,
	val my_soco_sql_id: Int,
	val name: String,
	val slug: String
)
