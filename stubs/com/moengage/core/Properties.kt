// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.core

/**
 * Named attributes of one tracked event.
 */
class Properties {
    val payload: MutableMap<String, Any?> = LinkedHashMap()

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties = apply {
        payload[attributeName] = attributeValue
    }

    var isInteractive: Boolean = true
        private set

    /**
     * Marks the event as one that does not count as user activity.
     */
    fun setNonInteractive(): Properties = apply { isInteractive = false }

    override fun toString(): String = "Properties(payload=$payload)"
}
