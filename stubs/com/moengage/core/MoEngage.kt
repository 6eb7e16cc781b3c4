// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.GeofenceConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig

class MoEngage private constructor(val builder: Builder) {

    class Builder(val application: Application, val appId: String) {
        var notificationConfig: NotificationConfig? = null
            private set
        var fcmConfig: FcmConfig? = null
            private set
        var pushKitConfig: PushKitConfig? = null
            private set
        var geofenceConfig: GeofenceConfig? = null
            private set

        fun configureNotificationMetaData(config: NotificationConfig): Builder = apply { notificationConfig = config }

        fun configureFcm(config: FcmConfig): Builder = apply { fcmConfig = config }

        fun configurePushKit(config: PushKitConfig): Builder = apply { pushKitConfig = config }

        fun configureGeofence(config: GeofenceConfig): Builder = apply { geofenceConfig = config }

        fun build(): MoEngage = MoEngage(this)
    }

    companion object {
        @Volatile
        var instance: MoEngage? = null
            private set

        @JvmStatic
        fun initialise(moEngage: MoEngage) {
            // Only stores the instance, whereas the MoEngage SDK's initialise starts the SDK with
            // this configuration.
            instance = moEngage
        }
    }
}
