package com.belvarel.soco.model

/**
 * Pagination meta of a list response: the total count and the page window asked for.
 */
data class MetaPagination(
    val total: Int? = null,
    val limit: Int? = null,
    val skip: Int? = null
)
