/*
 * Holds one optional _id that defaults to null, so the object can be created empty and filled in
 * later.
 */
package com.belvarel.soco.model

data class NewsLetterRequest (
    var _id: String? = null
)
