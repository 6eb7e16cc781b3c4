/*
 * Holds one skin filter entry with its optional list of subtags.
 */
package com.belvarel.soco.ui.masksubscription.model

data class SkinFilter(
    val __v: Int,
    val _id: String,
    val code: String,
    val created_at: String,
    val my_sql_id: Int,
    val name: String,
    val subtags: ArrayList<Subtag>?,
    val type: String
)
