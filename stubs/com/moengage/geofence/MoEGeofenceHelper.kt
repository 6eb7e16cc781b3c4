// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.geofence

import android.content.Context
import com.moengage.geofence.listener.OnGeofenceHitListener

class MoEGeofenceHelper private constructor() {
    private val listeners = mutableSetOf<OnGeofenceHitListener>()
    var isMonitoring = false
        private set

    fun startGeofenceMonitoring(context: Context) {
        isMonitoring = true
    }

    fun stopGeofenceMonitoring(context: Context) {
        isMonitoring = false
    }

    fun addListener(listener: OnGeofenceHitListener) {
        listeners.add(listener)
    }

    companion object {
        private val instance = MoEGeofenceHelper()

        @JvmStatic
        fun getInstance(): MoEGeofenceHelper = instance
    }
}
