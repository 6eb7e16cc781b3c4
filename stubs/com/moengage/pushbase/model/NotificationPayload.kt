// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.pushbase.model

import android.os.Bundle

class NotificationPayload(val payload: Bundle) {
    val title: String? get() = payload.getString("gcm_title")
    val message: String? get() = payload.getString("gcm_alert")
}
