/*
 * Holds two plain value types: the state of a loading row and a header with text and an optional
 * payload.
 */
package com.belvarel.soco.adapter

sealed class AdapterDataType {
    data class Loader(
        val isLoading: Boolean = true,
        val text: String = "",
        val showLoadingText: Boolean = false
    )

    data class Header(
        val text: String = "",
        val data: Any? = null
    )
}
