package com.belvarel.soco.moengage

import kb.a_2
import logcat.LogPriority
import logcat.logcat

class GeofenceHitListener : a_2 {

    override fun geofenceHit(geofenceData: lb.a_2): Boolean {
        logcat(LogPriority.DEBUG) { "geofenceHit() Geofence hit callback received. Callback data: $geofenceData" }
        // Always returns false; the hit is only logged.
        return false
    }


}
