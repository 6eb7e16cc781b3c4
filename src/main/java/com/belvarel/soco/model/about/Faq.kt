package com.belvarel.soco.model.about

/**
 * One question of the app's FAQ with its answer.
 */
data class Faq(
    val question: String,
    val answer: String
)
