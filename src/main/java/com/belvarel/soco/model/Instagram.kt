/*
 * Holds one nullable url string and has no other fields or behaviour.
 */
package com.belvarel.soco.model

data class Instagram(
    var url: String?
)
