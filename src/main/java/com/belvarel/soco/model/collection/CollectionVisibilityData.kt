/*
 * Holds only whether a collection is marked private.
 */
package com.belvarel.soco.model.collection

data class CollectionVisibilityData(
    val is_private: Boolean
)
