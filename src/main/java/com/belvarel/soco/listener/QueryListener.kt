/*
 * Single callback that hands a query string to the implementer.
 */
package com.belvarel.soco.listener

interface QueryListener {
    fun onQueryReceived(query: String)
}
