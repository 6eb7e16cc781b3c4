/*
 * Holds map and location helpers with no shared state. One turns a vector drawable into a marker
 * icon. One reverse-geocodes a coordinate to its first Address. One forward-geocodes a place name
 * to the first match's LatLng. One gives the great-circle distance in kilometres. Both geocoding
 * helpers run synchronously on the calling thread and return null when nothing is found. The
 * reverse lookup also returns null on any exception, while the forward lookup catches only
 * IOException.
 */
package com.belvarel.soco.grab

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MapUtils {

    var countryList : List<String> = listOf("ID")
    fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        // Bounds are set to the drawable's own size so that draw() fills the bitmap created below
        // exactly. A missing resource makes every later step null, so the method returns null.
        vectorDrawable?.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = vectorDrawable?.let {
            Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        val canvas = bitmap?.let { Canvas(it) }
        if (canvas != null) {
            vectorDrawable?.draw(canvas)
        }
        return bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
    }

    fun getCompleteAddressString(
        ctx: Context,
        latitude: Double,
        longitude: Double
    ): Address? {
        val geocoder = Geocoder(ctx, Locale.getDefault())
        var addressString : Address? = null
        try {
            // Asks for at most one result; a null or empty list leaves the result null.
            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                val returnedAddress: Address = addresses[0]
                addressString = returnedAddress
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return addressString
    }


    /**
     * Calculate distance between two location(lat1,Lon1 , lat2,lon2)
     * */
    fun getDistance(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Double {
        // Haversine formula with this Earth radius. Example: two points one degree of latitude
        // apart on the same meridian give dLat ≈ 0.017453 rad, a ≈ 7.615e-5 and c ≈ 0.017453, so
        // the result is about 111.2 km.
        val R = 6372.8 // In kilometers
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) + sin(dLon / 2) * sin(dLon / 2) * cos(
            Math.toRadians(lat1)
        ) * cos(Math.toRadians(lat2))
        val c = 2 * asin(sqrt(a))
        return R * c
    }

    fun getLatLngFromAddress(ctx: Context, districtName: String): LatLng? {
        val geocoder = Geocoder(ctx, Locale.getDefault())
        val addressList: MutableList<Address>?
        var latLng: LatLng? = null
        try {
            // On Android 13 and later the listener form of getFromLocationName is used. The latch
            // turns it back into a blocking call so that this method can still return the value
            // directly.
            if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU){
                val latch = CountDownLatch(1)
                geocoder.getFromLocationName(districtName, 5, object : Geocoder.GeocodeListener {
                    override fun onGeocode(list: MutableList<Address>) {
                        if (list.isNotEmpty()) {
                            // The list was checked non-empty, so the 0.0 fallbacks only apply if
                            // that element itself is null.
                            list.getOrNull(0).let {
                                latLng = LatLng(it?.latitude ?: 0.0, it?.longitude ?: 0.0)
                            }
                        }
                        // Both callbacks count down, so await() returns on success, on no match
                        // and on error.
                        latch.countDown()
                    }

                    override fun onError(errorMessage: String?) {
                        latch.countDown()
                    }
                })
                latch.await()
            }else{
                // Up to five matches are requested, but only the first is used.
                addressList = geocoder.getFromLocationName(districtName, 5)
                if (addressList != null && addressList.isNotEmpty()) {
                    val address: Address = addressList[0]
                    latLng = LatLng(address.latitude, address.longitude)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return latLng
    }

}
