/*
 * Holds two optional string bounds, $gte and $lte, both null by default.
 */
package com.belvarel.soco.model

data class FilterCreatedAtPojo(
    var `$gte`: String? = null,
    var `$lte`: String? = null
)
