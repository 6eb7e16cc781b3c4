package com.belvarel.soco.utils

/**
 * Result of one data request: its [status], the [data] when there is some, a [message] (the
 * error text, or extra info on success) and the server [code] of an error, -1 when unknown.
 */
data class Resource<out T>(
    val status: ResponseStatus,
    val data: T?,
    val message: String?,
    val code: Int = -1
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T> success(data: T?, message: String? = null): Resource<T> =
            Resource(ResponseStatus.SUCCESS, data, message)

        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String?, data: T? = null, code: Int = -1): Resource<T> =
            Resource(ResponseStatus.ERROR, data, message, code)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(ResponseStatus.LOADING, data, null)

        @JvmStatic
        fun <T> dataEmpty(data: T?): Resource<T> = Resource(ResponseStatus.DATA_EMPTY, data, null)
    }
}
