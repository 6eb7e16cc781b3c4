/*
 * Forwards a collection id to CollectionsRequest.updateVisibilityCollection as a suspending call.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest

suspend fun updateVisibilityCollection(collectionId: String) = CollectionsRequest.updateVisibilityCollection(collectionId)
