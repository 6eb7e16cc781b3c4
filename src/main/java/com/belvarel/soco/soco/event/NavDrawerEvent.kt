/*
 * Holds one mutable integer state, which starts at STATE_REFRESH (zero).
 */
package com.belvarel.soco.soco.event

class NavDrawerEvent {
    companion object {
        const val STATE_REFRESH = 0
    }

    var currentState: Int = STATE_REFRESH


}
