/*
 * Categories of event timing and status, declared without any behaviour.
 */
package com.belvarel.soco.utils

enum class EventType {
    EVENT_MORE_24,
    EVENT_LESS_24,
    EVENT_COMMING_SOON,
    EVENT_ACTIVE,
    EVENT_INACTIVE
}
