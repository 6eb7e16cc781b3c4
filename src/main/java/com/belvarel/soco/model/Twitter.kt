/*
 * Wraps one mutable, nullable url string; it has no default, so it must be passed.
 */
package com.belvarel.soco.model

data class Twitter(
        var url:String?
        )
