package com.belvarel.soco.moengage

import android.content.Context
import logcat.LogPriority
import logcat.logcat
import xa.a_2
import ya.b_2

/**
 * Logs the background event at debug level and nothing else; the context argument is not used.
 */
class ApplicationBackgroundListener : a_2 {

    override fun onAppBackground(context: Context, data: b_2) {
        logcat(LogPriority.DEBUG) { "onAppBackground() $data" }
    }
}
