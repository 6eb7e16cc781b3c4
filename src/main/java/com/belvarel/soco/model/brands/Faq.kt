package com.belvarel.soco.model.brands

import com.google.gson.annotations.SerializedName

/**
 * One question of a brand's FAQ with its answer.
 */
data class Faq(
    @SerializedName("question")
    val question: String?,
    @SerializedName("answer")
    val answer: String?
)
