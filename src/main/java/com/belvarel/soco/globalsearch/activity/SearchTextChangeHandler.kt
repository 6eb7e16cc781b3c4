/*
 * Waits one second, then starts a new search only for longer, changed text; any other text is just
 * stored as the keyword.
 */
package com.belvarel.soco.globalsearch.activity

import android.text.Editable

import com.belvarel.soco.moengage.MixPanelEvent

import kotlinx.coroutines.delay

internal suspend fun ShopGlobalSearchResultActivity.handleSearchTextChange(editable: Editable?) {
    delay(1000L)
    // For example, "ab " trims to 2 characters, so no search starts and only the stored keyword
    // changes.
    if (editable.toString().trim().length > 2 && editable.toString().trim() != searchKeywordName.trim()) {
        this.searchKeywordName = editable.toString()
        clearFilterClickOnSearchBar()
        handleEditTextListener(true)
        MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData("", "", searchKeywordName)

    } else this.searchKeywordName = editable.toString()
}
