/*
 * @JvmField exposes the nullable counter and tag to Java as plain fields with no getters.
 */
package com.belvarel.soco.soco.event

class NotifEvent(
    @JvmField val counter: Int?,
    @JvmField val tag: String?
)
