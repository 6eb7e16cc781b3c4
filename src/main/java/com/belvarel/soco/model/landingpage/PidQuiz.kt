package com.belvarel.soco.model.landingpage

/**
 * Holds quiz join counts plus untyped lists of users, questions and results.
 */
data class PidQuiz(
    val latest_joined_users: List<Any>,
    val questions: List<Any>,
    val results: List<Any>,
    val total_joined: Int,
    val total_unique_joined: Int
)
