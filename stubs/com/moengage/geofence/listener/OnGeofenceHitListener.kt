// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.geofence.listener

import com.moengage.geofence.model.GeofenceData

interface OnGeofenceHitListener {
    fun geofenceHit(geofenceData: GeofenceData): Boolean
}
