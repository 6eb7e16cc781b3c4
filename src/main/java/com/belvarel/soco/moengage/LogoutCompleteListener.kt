package com.belvarel.soco.moengage

import logcat.LogPriority
import logcat.logcat
import xa.LogoutListener
import ya.LogoutData

class LogoutCompleteListener : LogoutListener {
    override fun logoutComplete(data: LogoutData) {
        // This only logs, and the toString text of LogoutData reaches the debug log.
        logcat(LogPriority.DEBUG) { "logoutComplete() $data" }
    }
}
