/*
 * Pairs an event code from the companion constants with string data.
 */
package com.belvarel.soco.model.SearchHistory

data class SearchKeywordEvent(val eventId: Int, val data : String) {
    companion object {
        const val OPEN_SEARCH = 9876
        const val REMOVE_KEYWORD = 9875
    }
}
