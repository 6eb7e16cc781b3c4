/*
 * Receives MoEngage's callback for when the app goes to the background and only writes the
 * supplied data to the debug log.
 */
package com.belvarel.soco.moengage

import android.content.Context
import logcat.LogPriority
import logcat.logcat
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.core.model.AppBackgroundData

class ApplicationBackgroundListener : AppBackgroundListener {

    override fun onAppBackground(context: Context, data: AppBackgroundData) {
        logcat(LogPriority.DEBUG) { "onAppBackground() $data" }
    }
}
