/*
 * Holds two non-null strings, one named desktop and one named mobile.
 */
package com.belvarel.soco.model

data class Image(
    val desktop: String,
    val mobile: String
)
