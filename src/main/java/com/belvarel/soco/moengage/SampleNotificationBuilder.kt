/*
 * Holds a context and a push payload; buildAndShowNotification returns at once when the payload is
 * empty.
 */
package com.belvarel.soco.moengage

import android.content.Context

class SampleNotificationBuilder(
    private val context: Context,
    private val pushPayload: Map<String, String>
) {

    fun buildAndShowNotification() {
        if (pushPayload.isEmpty()) {
            return
        }

    }
}
