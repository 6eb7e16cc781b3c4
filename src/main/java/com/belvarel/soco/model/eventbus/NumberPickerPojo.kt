/*
 * Pairs a nullable count with a nullable id; equality compares both.
 */
package com.belvarel.soco.model.eventbus

data class NumberPickerPojo(
    var count: Int?,
    var id:    Int?
)
