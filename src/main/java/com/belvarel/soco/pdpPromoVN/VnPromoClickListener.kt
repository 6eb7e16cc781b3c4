/*
 * Callback through which the promo list hands a message to its host.
 */
package com.belvarel.soco.pdpPromoVN

interface VnPromoClickListener {
    fun onMessageClick(message: String?)
}
