/*
 * Forwards a collection id to CollectionsRequest.setFeatured as a suspending call.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest

suspend fun setFeaturedCollection(collectionId: String) = CollectionsRequest.setFeatured(collectionId)
