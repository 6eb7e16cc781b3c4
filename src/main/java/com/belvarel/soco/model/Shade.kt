/*
 * Immutable record of id, my_soco_sql_id, name and value, compared by value.
 */
package com.belvarel.soco.model

data class Shade(val id: String, val my_soco_sql_id: Int, val name: String, val value: String)
