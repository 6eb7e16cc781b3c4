// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.pushbase.push

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.moengage.pushbase.model.NotificationPayload

/**
 * Callbacks of a MoEngage push; the defaults show every notification with a plain builder.
 */
open class PushMessageListener {

    open fun handleCustomAction(context: Context, payload: String) {}

    open fun isNotificationRequired(context: Context, payload: Bundle): Boolean = true

    open fun onCreateNotification(context: Context, notificationPayload: NotificationPayload): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(notificationPayload.title)
            .setContentText(notificationPayload.message)
            .setAutoCancel(true)
    }

    open fun onNotificationCleared(context: Context, payload: Bundle) {}

    open fun onNotificationClick(activity: Activity, payload: Bundle) {}

    open fun onNotificationReceived(context: Context, payload: Bundle) {}

    companion object {
        const val CHANNEL_ID = "moe_default_channel"
    }
}
