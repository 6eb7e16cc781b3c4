/*
 * Pairs two required, immutable flags, closeView and toggleApi, with no defaults.
 */
package com.belvarel.soco.model.eventbus

data class AnnouncementEvent(val closeView: Boolean,
                             val toggleApi: Boolean)
