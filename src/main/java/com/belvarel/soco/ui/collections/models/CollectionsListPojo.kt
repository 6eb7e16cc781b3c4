/*
 * Holds a list of CollectionData that starts empty rather than null.
 */
package com.belvarel.soco.ui.collections.models

data class CollectionsListPojo(
    var collections : ArrayList<CollectionData> = ArrayList()
)
