package com.belvarel.soco.ui.collections

import android.text.Editable

import kotlinx.coroutines.delay

// Waits a second after typing before running the search for inputs longer than two characters.
internal suspend fun CreateCollectionBottomSheetFragment.handleSearchTextDelayed(s: Editable?) {
    delay(1000)
    // Trimming affects only the length check; searchText keeps the untrimmed text, and short input
    // updates it without searching.
    if (s.toString().trim().length > 2) {
        searchText = s.toString()
        handleEditTextListner()
    } else {
        searchText = s.toString()
    }
}
