/*
 * Carries a searched keyword with its entity type and entity id.
 */
package com.belvarel.soco.model.SearchHistory

data class SearchHistoryPost (private val keyword: String?,
                         private val entity_type: String?,
                         private val entity_id: String?)
