/*
 * Groups five nullable, mutable profile references into one value holder.
 */
package com.belvarel.soco.model

data class Social(
    var twitter: Twitter?,
    var instagram: Instagram?,
    var facebook: Facebook?,
    var youtube: Youtube?,
    var blog: Blog?
)
