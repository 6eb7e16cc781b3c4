// Stand-in for the AirLocation library, which no registry serves here: asks for the location permission, then the
// platform's LocationManager for the last known or one fresh location, and hands it to the callback.
package com.belvarel.soco.airlocationlibrary

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class AirLocation(private val activity: Activity, private val callback: Callback) {

    interface Callback {
        fun onSuccess(locations: ArrayList<Location>)
        fun onFailure(locationFailedEnum: LocationFailedEnum)
    }

    enum class LocationFailedEnum { LOCATION_PERMISSION_NOT_GRANTED, LOCATION_OPTIMIZATION_PERMISSION_NOT_GRANTED, HIGH_PRECISION_LOCATION_NA_TRY_AGAIN_PREFERABLY_WITH_NETWORK }

    fun start() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            fetch()
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_PERMISSION
            )
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SETTINGS) start()
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_PERMISSION) return
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) fetch()
        else callback.onFailure(LocationFailedEnum.LOCATION_PERMISSION_NOT_GRANTED)
    }

    @SuppressLint("MissingPermission")
    private fun fetch() {
        // The library reads locations through Play services' fused provider and can ask the user
        // to switch location on; this stub queries LocationManager providers directly and never
        // asks, so LOCATION_OPTIMIZATION_PERMISSION_NOT_GRANTED is never reported.
        val manager = activity.getSystemService(LocationManager::class.java)
        val providers = manager?.getProviders(true).orEmpty()
        val last = providers.mapNotNull { manager?.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            callback.onSuccess(arrayListOf(last))
            return
        }
        val provider = providers.firstOrNull()
        if (manager == null || provider == null) {
            callback.onFailure(LocationFailedEnum.HIGH_PRECISION_LOCATION_NA_TRY_AGAIN_PREFERABLY_WITH_NETWORK)
            return
        }
        manager.requestLocationUpdates(provider, 0L, 0f, object : LocationListener {
            override fun onLocationChanged(location: Location) {
                manager.removeUpdates(this)
                callback.onSuccess(arrayListOf(location))
            }
        }, Looper.getMainLooper())
    }

    private companion object {
        const val REQUEST_PERMISSION = 1235
        const val REQUEST_SETTINGS = 1236
    }
}
