/*
 * Wraps one request code, which may be null, with generated equals and copy.
 */
package com.belvarel.soco.soco.event

data class RefundActivityResultsEvent(val requestCode: Int?)
