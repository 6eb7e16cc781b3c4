/*
 * Holds a nullable serial number and fragment type; equality compares both.
 */
package com.belvarel.soco.model.eventbus

data class ToolTipEvent(
    var serialNumber: Int?,
    var fragmentType: Int?
)
