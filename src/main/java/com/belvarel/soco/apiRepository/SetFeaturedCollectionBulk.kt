/*
 * Passes a CollectionsListPojo unchanged to CollectionsRequest.setFeaturedBulk as one suspending
 * call, returning whatever that call returns.
 */
package com.belvarel.soco.apiRepository

import com.belvarel.soco.api.request.CollectionsRequest
import com.belvarel.soco.ui.collections.models.CollectionsListPojo

suspend fun setFeaturedCollectionBulk(collectionsListPojo: CollectionsListPojo) = CollectionsRequest.setFeaturedBulk(collectionsListPojo)
