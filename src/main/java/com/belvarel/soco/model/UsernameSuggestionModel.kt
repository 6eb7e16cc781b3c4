package com.belvarel.soco.model

/**
 * Answer of the user-name check: free names to suggest when the asked name is taken. A null or
 * empty list means the name is available.
 */
data class UsernameSuggestionModel(
    val data: List<String>? = null
)
