package com.belvarel.soco.utils

/**
 * State of a [Resource] handed from a repository to its observers.
 */
enum class ResponseStatus {
    SUCCESS,
    ERROR,
    LOADING,
    DATA_EMPTY
}
