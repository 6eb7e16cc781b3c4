/*
 * Holds lists of recent joiners, questions and results, plus join totals.
 */
package com.belvarel.soco.model.landingpage

data class PidQuizX(
    val latest_joined_users: List<Any>,
    val questions: List<Any>,
    val results: List<Any>,
    val total_joined: Int,
    val total_unique_joined: Int
)
