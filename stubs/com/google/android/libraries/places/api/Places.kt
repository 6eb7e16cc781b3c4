// Stand-in for Google Places (a maps service, not rebuilt here; the served 6.x lacks the fields the app reads):
// initialising only records the key, and createClient hands out the stand-in PlacesClient.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun initialize(context: Context, key: String) {
        apiKey = key
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient = PlacesClient.create()
}
