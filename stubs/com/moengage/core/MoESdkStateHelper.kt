// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.core

import android.content.Context

object MoESdkStateHelper {
    var isAdIdTrackingEnabled = false
        private set
    var isAndroidIdTrackingEnabled = false
        private set

    fun enableAdIdTracking(context: Context) {
        isAdIdTrackingEnabled = true
    }

    fun enableAndroidIdTracking(context: Context) {
        isAndroidIdTrackingEnabled = true
    }
}
