/*
 * Wraps one nullable video URL; it has no default, so callers must pass it.
 */
package com.belvarel.soco.model

data class Youtube(
    var url: String?
)
