/*
 * Mutable name and integer id pair; both have defaults, so a no-argument instance can be built.
 */
package com.belvarel.soco.model

data class TagsDataResponse(

	var name: String = "",

	var my_sql_id: Int = 0
)
