/*
 * Holds one shared CollectionRepository, created in HOLDER and exposed lazily through the
 * companion property.
 */
package com.belvarel.soco.apiRepository

class CollectionRepository {

    object HOLDER {
        val INSTANCE = CollectionRepository()
    }

    companion object {
        val collectionRepository: CollectionRepository by lazy {
            HOLDER.INSTANCE
        }
    }
}
