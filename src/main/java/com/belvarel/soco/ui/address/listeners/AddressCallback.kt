package com.belvarel.soco.ui.address.listeners

/**
 * Callback for a tapped item, reporting its list position and an integer type code.
 */
interface AddressCallback {
    fun onClick(position: Int, type: Int)
}
