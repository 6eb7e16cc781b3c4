package com.belvarel.soco.model

/**
 * A failed server call handed to onCustomError: the text to show, the HTTP status (or one of the
 * local codes below) and the raw error body, when the server sent one.
 */
class ApiError(val message: String, val code: Int?, val body: String? = null) {

    companion object {
        /** No network connection: the call was never sent. */
        const val NO_INTERNET = -1

        /** The application context was not set yet: the call was never sent. */
        const val CONTEXT_NULL = -2
    }
}
