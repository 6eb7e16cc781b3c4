/*
 * Holds quiz data with untyped list elements; every field may be null.
 */
package com.belvarel.soco.model.pojo

data class PidQuiz(
    val latest_joined_users: List<Any>?,
    val questions: List<Any>?,
    val results: List<Any>?,
    val total_joined: Int?,
    val total_unique_joined: Int?
)
