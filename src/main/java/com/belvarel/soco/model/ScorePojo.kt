package com.belvarel.soco.model

/**
 * Meta of a scored article list: the score the list was ranked with.
 */
data class ScorePojo(
    val score: Double? = null
)
