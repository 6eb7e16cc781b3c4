/*
 * Single callback telling the implementer whether suggestions should be displayed.
 */
package com.belvarel.soco.listener

interface SuggestionsListener {
    fun displaySuggestions(display: Boolean)
}
