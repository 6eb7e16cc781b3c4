/*
 * Wraps a nullable collection _id, which is null by default.
 */
package com.belvarel.soco.ui.collections.models

data class CollectionData(
    var _id : String? = null
)
