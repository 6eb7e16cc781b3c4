/*
 * Value type whose eight fields are all nullable, so any of them may be null.
 */
package com.belvarel.soco.model

data class CountyCodePojo(
    val _id: String?,
    val name: String?,
    val is_active: Boolean?,
    val my_sql_id: String?,
    val flag: String?,
    val phone_code: String?,
    val created_at: String?,
    val updated_at: String?
)
