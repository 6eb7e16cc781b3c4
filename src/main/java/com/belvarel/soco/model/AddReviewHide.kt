/*
 * Wraps a single immutable Boolean, editable, fixed when constructed.
 */
package com.belvarel.soco.model

class AddReviewHide(
    val editable:Boolean
)
