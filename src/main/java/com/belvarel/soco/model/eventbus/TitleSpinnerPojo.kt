/*
 * Holds one nullable spinner id; data-class equality compares that id.
 */
package com.belvarel.soco.model.eventbus

data class TitleSpinnerPojo(
    var spinnerID: Int?
)
