/*
 * Receives MoEngage geofence hit callbacks, writes the geofence data to the debug log, and returns
 * false for every hit.
 */
package com.belvarel.soco.moengage

import com.moengage.geofence.listener.OnGeofenceHitListener
import com.moengage.geofence.model.GeofenceData
import logcat.LogPriority
import logcat.logcat

class GeofenceHitListener : OnGeofenceHitListener {

    override fun geofenceHit(geofenceData: GeofenceData): Boolean {
        logcat(LogPriority.DEBUG) { "geofenceHit() Geofence hit callback received. Callback data: $geofenceData" }
        return false
    }


}
